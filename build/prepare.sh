#!/usr/bin/env bash
# Android build steps that Maven has no plugin for here (no Android SDK, no Gradle):
# unpack the AARs' classes, make R and the resource table with Debian's aapt, and write the
# class-path file through which Robolectric finds the manifest, resources and assets.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/test-aar-classes $T/aar-res $T/generated-sources/r $T/android-config/com/android/tools

# 1. classes.jar (and libs/*.jar) of each AAR; test-only AARs go to surefire's extra class path
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  stamp=$T/aar-res/$name.stamp
  [ -f "$stamp" ] && [ "$stamp" -nt "$aar" ] && continue
  out=$T/classes; case "$name" in androidx.test.*) out=$T/test-aar-classes;; esac
  tmp=$(mktemp -d)
  unzip -q -o "$aar" -d "$tmp"
  [ -f "$tmp/classes.jar" ] && unzip -q -o "$tmp/classes.jar" -d "$out" -x 'META-INF/*'
  # Kotlin finds a library's top-level functions (liveData, lifecycleScope, ...) through its module file
  [ -f "$tmp/classes.jar" ] && { unzip -q -o "$tmp/classes.jar" 'META-INF/*.kotlin_module' -d "$out" 2>/dev/null || true; }
  for j in "$tmp"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$out" -x 'META-INF/*'; done
  rm -rf "$T/aar-res/$name"; mkdir -p "$T/aar-res/$name"
  [ -d "$tmp/res" ] && cp -r "$tmp/res" "$T/aar-res/$name/res"
  cp "$tmp/AndroidManifest.xml" "$T/aar-res/$name/"
  rm -rf "$tmp"; touch "$stamp"
done

# 2. library resources rewritten for aapt 10, then R for the app and every library package
python3 build/fix_res.py $T/aar-res
args=(); pkgs=()
for d in $T/aar-res/*/; do
  case "$d" in *androidx.test.*) continue;; esac
  pkg=$(python3 -c "import re,sys;print(re.search(r'package=\"([^\"]+)\"',open(sys.argv[1]).read()).group(1))" "$d/AndroidManifest.xml")
  pkgs+=("$pkg")
  [ -d "$d/res" ] && args+=(-S "$d/res")
done
extra=$(IFS=:; echo "${pkgs[*]}")
rm -rf $T/generated-sources/r/*
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -S src/main/res "${args[@]}" "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r --extra-packages "$extra" -F $T/android-config/resources.ap_
python3 build/fix_r.py $T/generated-sources/r

cat > $T/android-config/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$(pwd)/$T/android-config/resources.ap_
android_custom_package=com.pellelio.idiomsandphrases
PROPS
