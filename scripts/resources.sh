#!/usr/bin/env bash
# Unpacks the AAR libraries (classes into target/classes, resources for aapt2) and makes R classes
# and target/resources.ap_ from src/main/AndroidManifest.xml, src/main/res and the AARs' res folders.
set -euo pipefail
T=target
FW=/usr/share/android-framework-res/framework-res.apk
ANDROID_ALL=${1:?path of the android-all jar}
mkdir -p $T/aar $T/classes $T/flat $T/generated-sources/r $T/test-config/com/android/tools
if [ ! -f $T/framework-extra/extra.apk ]; then
  # android-all 35 has public resources that Debian's framework-res.apk (API 29) lacks: declare them
  # with their real ids in a small "android" package that the link reads beside framework-res.apk.
  x=$T/framework-extra; mkdir -p $x
  aapt2 dump resources $FW | grep -oE 'resource 0x01[0-9a-f]+ [a-z]+/[^ ]+' | awk '{print $3}' > $x/names.txt
  java scripts/FrameworkExtra.java "$ANDROID_ALL" $x/names.txt $x/res
  echo '<manifest package="android"/>' > $x/AndroidManifest.xml
  aapt2 compile --dir $x/res -o $x/res.zip
  aapt2 link --manifest $x/AndroidManifest.xml -o $x/extra.apk $x/res.zip
fi
pkgs=()
libs=()
for f in $T/aars/*.aar; do
  n=$(basename "$f" .aar)
  d=$T/aar/$n
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -oq "$f" -d "$d"
    # Kotlin finds a library's top-level and extension functions through its META-INF/*.kotlin_module.
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      unzip -oq "$j" -d $T/classes -x 'META-INF/*'
      unzip -oq "$j" 'META-INF/*.kotlin_module' -d $T/classes 2>/dev/null || true
    done
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      python3 scripts/expand_macros.py "$d/res"
      aapt2 compile --dir "$d/res" -o "$T/flat/$n.zip"
    fi
    touch "$d/.done"
  fi
  if [ -f "$T/flat/$n.zip" ]; then
    libs+=(-R "$T/flat/$n.zip")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
rm -f $T/flat/app.zip
aapt2 compile --dir src/main/res -o $T/flat/app.zip
extra=$(IFS=:; echo "${pkgs[*]}")
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt2 link -I $FW -I $T/framework-extra/extra.apk --manifest src/main/AndroidManifest.xml -o $T/resources.ap_ \
  --java $T/generated-sources/r --extra-packages "$extra" --auto-add-overlay \
  "${libs[@]}" -R $T/flat/app.zip "${assets[@]}"
echo "android_resource_apk=$(pwd)/$T/resources.ap_" > $T/test-config/com/android/tools/test_config.properties
