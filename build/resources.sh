#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): unpacks the Android libraries (AARs) that Maven
# copied to target/aar, puts their classes on the class path (target/classes), rewrites their
# resources into the form Debian's aapt 1 reads, then links the app's and the libraries' resources
# into target/less.apk and writes R for every package. Last, it points Robolectric at that APK.
set -euo pipefail
cd "$(dirname "$0")/.."
top=$(pwd)
T=target
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar-x" "$T/generated-sources/r"
mkdir -p "$T/aar-x" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"
packages=(todo app.shortcut.guide)
libres=()
for aar in "$T"/aar/*.aar; do
  d="$T/aar-x/$(basename "$aar" .aar)"
  unzip -q -o "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qq -o "$jar" -d "$T/classes"
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    find "$d/res" -name '*.xml' -print0 | xargs -0 -r perl -pi -e '
      s{<id name="([^"]*)"\s*/>}{<item type="id" name="$1"/>}g;
      s{"\@id/}{"\@+id/}g if $ARGV =~ m{/layout[^/]*/};
      s{<attr format="[^"]*" name="(android:[^"]*)"}{<attr name="$1"}g;
      s{<attr name="(android:[^"]*)" format="[^"]*"}{<attr name="$1"}g;
      s{ android:lStar="[^"]*"}{}g;
      $_ = "" if m{^\s*<attr name="android:lStar"\s*/>\s*$};'
    libres+=(-S "$d/res")
    packages+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${libres[@]}" \
  "${assets[@]}" -I "$framework" -J "$T/generated-sources/r" --extra-packages "$extra" -F "$T/less.apk"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$top/$T/less.apk
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_custom_package=com.hm.less
PROPS
