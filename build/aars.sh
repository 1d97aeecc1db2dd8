#!/usr/bin/env bash
# Unzips the AARs that Maven copied to target/aar/{main,test}: their classes.jar (and libs/*.jar)
# go onto the class path (target/classes, or target/test-classes for test-only ones), their res/
# into Debian's aapt, which makes R for the app and every library package plus the resource APK
# that Robolectric reads.
set -euo pipefail
T=target
mkdir -p $T/aars $T/classes $T/test-classes $T/generated-sources/r $T/aar/lifecycle-classes
res=() pkgs=()
for aar in $T/aar/test/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aars/$name
  if [ ! -d "$dir" ]; then mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"; fi
  if [ -f "$T/aar/main/$name.aar" ]; then out=$T/classes; else out=$T/test-classes; fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    case "$name" in
      lifecycle-*|core-runtime-*) cp "$jar" $T/aar/lifecycle-classes/"$name-$(basename "$jar")" ;;
      *) unzip -q -o "$jar" -d "$out" -x 'META-INF/*' ;;
    esac
  done
  if [ "$out" = $T/classes ] && [ -d "$dir/res" ]; then
    res+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
for jar in $T/aar/lifecycle/*.jar; do cp "$jar" $T/aar/lifecycle-classes/; done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay \
  -I /usr/share/android-framework-res/framework-res.apk \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  --extra-packages "$extra" \
  -J $T/generated-sources/r -F $T/kyddriver.ap_
