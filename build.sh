#!/bin/sh
# Packs the resources, compiles R.java, tests that aapt gave R's ids.
set -e
rm -rf target && mkdir -p target/classes && cd target
aapt package -f -M ../src/main/AndroidManifest.xml -S ../src/main/res -J . -F res.apk \
  -I "$(dpkg -L android-framework-res | grep 'res\.apk$')"
J=../src/main/java/com/evletix/nivaforestdrivingsimulator/R.java
javac -d classes $J
ids() { awk '/class /{c=$(NF-1)} / int /{sub(/.* int /,"");gsub(/[ ;]/,"");print c"."$0}' $1 | sort; }
ids $J | awk -F= '{printf "%s=0x%08x\n",$1,$2}' >ours
ids R.java >aapt
comm -3 ours aapt | tee bad >&2; p=$(comm -12 ours aapt | wc -l); f=$(wc -l <bad)
if aapt d badging res.apk | grep -q "n: label='Program' icon='res/drawable/app_icon.png' banner='res/drawable/app_banner.png'"
then p=$((p+1)); else f=$((f+1)); fi
echo "$p passed, $f failed"
[ $f = 0 ]
