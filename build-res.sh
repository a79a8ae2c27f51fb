#!/usr/bin/env bash
# Turns the AARs that Maven copied (target/aar/{main,all}) into something javac
# and Robolectric can use. Run by exec-maven-plugin in generate-sources; can be
# run by hand after `mvn initialize`.
#  1. unzip each AAR; its classes.jar (+ libs/*.jar) go into target/classes
#     (test-only AARs, e.g. androidx.test:monitor, into target/test-classes)
#  2. aapt merges app res + every AAR res -> target/resources.ap_ and R.java for
#     the app package and every library package (target/generated-sources/r)
#  3. writes com/android/tools/test_config.properties for Robolectric (binary mode)
set -euo pipefail
cd "$(dirname "$0")"
B=$PWD; T=$B/target
APP_PKG=com.velrivik.mykiti
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

EXP=$T/aar-exploded GEN=$T/generated-sources/r
rm -rf "$EXP" "$GEN"; mkdir -p "$EXP" "$GEN" "$T/classes" "$T/test-classes"

res_args=() pkgs=()
explode() {  # $1 = aar file, $2 = where its classes go
  local d=$EXP/$(basename "$1" .aar)
  mkdir -p "$d"; (cd "$d" && jar xf "$1")
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && (cd "$2" && jar xf "$j" && rm -rf META-INF)
  done
  local pkg; pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ] && pkgs+=("$pkg")
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res_args+=(-S "$d/res")
  return 0
}
for a in "$T"/aar/main/*.aar; do explode "$a" "$T/classes"; done
for a in "$T"/aar/all/*.aar; do   # test-scope only AARs
  [ -f "$T/aar/main/$(basename "$a")" ] || explode "$a" "$T/test-classes"
done

extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
# first -S wins on conflicts; library res are overlays (--auto-add-overlay)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" -J "$GEN" --extra-packages "$extra" -F "$T/resources.ap_"

cfg=$T/test-classes/com/android/tools
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<P
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_merged_resources=$B/src/main/res
android_merged_assets=$B/src/main/assets
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
P
echo "build-res.sh: ${#res_args[@]} res args, R for $APP_PKG + $(echo "$extra" | tr ':' '\n' | wc -l) library packages"
