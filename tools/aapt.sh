#!/usr/bin/env bash
# Compiles app + AAR resources with Debian's aapt (v1) into target/resources.ap_
# and generates R.java for every AAR package (not for the app package).
set -euo pipefail
BASEDIR=${1:?basedir}
ANDROID_ALL=${2:?path of the android-all jar}
TARGET=$BASEDIR/target
AARS=$TARGET/aars
OUT_R=$TARGET/generated-sources/aapt
APK=$TARGET/resources.ap_
FW=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
APP_PKG=com.rallevex.remote

command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW not found: apt-get install android-framework-res" >&2; exit 1; }

# up to date? (resources.ap_ newer than manifest, res/, assets/, every AAR, this script)
if [ -f "$APK" ] && [ -d "$OUT_R" ] && [ -z "$(find "$BASEDIR/src/main/AndroidManifest.xml" "$BASEDIR/src/main/res" \
     "$BASEDIR/src/main/assets" "$TARGET/aar-files" "$BASEDIR/tools" "$BASEDIR/src/main/java/${APP_PKG//.//}/R.java" \
     -newer "$APK" -print -quit)" ]; then
  echo "aapt: resources up to date"; exit 0
fi
rm -rf "$OUT_R"; mkdir -p "$OUT_R" "$AARS" "$BASEDIR/src/main/assets"
# unzip each AAR into its own folder (only when new or changed); test-scope AARs go to aars-test
for f in "$TARGET"/aar-files/*.aar "$TARGET"/aar-files-test/*.aar; do
  [ -f "$f" ] || continue
  case "$f" in */aar-files-test/*) d="$TARGET/aars-test/$(basename "$f" .aar)";; *) d="$AARS/$(basename "$f" .aar)";; esac
  if [ ! -f "$d/.unpacked" ] || [ "$f" -nt "$d/.unpacked" ]; then
    rm -rf "$d"; mkdir -p "$d"
    (cd "$d" && jar xf "$f")
    touch "$d/.unpacked"
  fi
done
S_ARGS=(-S "$BASEDIR/src/main/res")
PKGS=()
for d in "$AARS"/*/; do
  d=${d%/}
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  PKGS+=("$pkg")
  [ -d "$d/res" ] && S_ARGS+=(-S "$d/res")
done
# make aapt2-era AAR resources digestible for aapt v1 (see tools/SanitizeAarRes.java)
ATTRS=$TARGET/framework-attrs.txt
[ -s "$ATTRS" ] || aapt dump resources "$FW" | grep -oE 'android:attr/[A-Za-z0-9_]+' | cut -d/ -f2 | sort -u > "$ATTRS"
STUB=$TARGET/framework-stub
java "$BASEDIR/tools/SanitizeAarRes.java" "$AARS" "$ATTRS" "$ANDROID_ALL" "$STUB"
# stub "android" package (-x: package id 0x01) with the framework attrs that API 29's framework-res lacks
aapt package -f -x -M "$STUB/AndroidManifest.xml" -S "$STUB/res" -F "$STUB.apk"
EXTRA=$(IFS=:; echo "${PKGS[*]}")
set -x
aapt package -f --no-crunch --auto-add-overlay --no-version-vectors \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  -I "$FW" -I "$STUB.apk" \
  "${S_ARGS[@]}" \
  -A "$BASEDIR/src/main/assets" \
  --custom-package "$APP_PKG" --extra-packages "$EXTRA" \
  -m -J "$OUT_R" \
  -F "$APK"
set +x
# the app keeps its own hand-written R: check it against the generated one, then drop the generated one
GEN_R="$OUT_R/${APP_PKG//.//}/R.java"
java "$BASEDIR/tools/CheckR.java" "$BASEDIR/src/main/java/${APP_PKG//.//}/R.java" "$GEN_R" || { rm -f "$APK"; exit 1; }
rm -f "$GEN_R"
