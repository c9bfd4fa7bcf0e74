#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar/<scope>/, puts their classes on the class
# path (target/classes, or target/test-classes for test-scope AARs), compiles the app's and the
# AARs' resources with Debian's aapt into R classes and target/resources.ap_, and writes the
# test_config.properties through which Robolectric finds them. The argument is the build
# directory (target by default).
set -euo pipefail
cd "$(dirname "$0")/.."
T=$(realpath -m "${1:-target}")
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r $T/aar-unpacked
res_args=() packages=()
for aar in $T/aar/*/*.aar; do
  scope=$(basename "$(dirname "$aar")")
  dir=$T/aar-unpacked/$(basename "$aar" .aar)
  out=$T/classes; [ "$scope" = test ] && out=$T/test-classes
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
  fi
  for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$j" ] && { unzip -qqo "$j" -x 'META-INF/*' -d $out || [ $? = 11 ]; } 2>/dev/null
  done
  [ "$scope" = test ] && continue
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ -f "$dir/R.txt" ] && [ -s "$dir/R.txt" ] && packages+=("$pkg")
done
extra=com.ralrotix.sn.user:com.ralrotix.lotlibrary:com.ixdara.baselibrary
for p in "${packages[@]}"; do extra="$extra:$p"; done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I $FRAMEWORK \
  -S src/main/res "${res_args[@]}" -A src/main/assets \
  -J $T/generated-sources/r --extra-packages "$extra" -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.ralrotix.sn.cloud
PROPS
