#!/bin/bash
# Links src/main/res with the unpacked AARs' resources through Debian's aapt 1 into R.java
# (app package plus each library's package) and a resource apk for Robolectric.
# Usage: aapt.sh <unpacked aar dir> <R output dir> <resource apk>
set -e
AARS="$1"; OUT="$2"; APK="$3"
BASE="$(cd "$(dirname "$0")/.." && pwd)"
RES_ARGS=(); PKGS="com.jallenia.tools:com.jallenia.ad:com.qq.e"
for d in "$AARS"/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt 1 reads <item type="id" name="x"/>, not aapt2's <id name="x"/>
    grep -rl '<id name=' "$d/res" 2>/dev/null | xargs -r sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g'
    RES_ARGS+=(-S "$d/res")
    [ -n "$pkg" ] && PKGS="$PKGS:$pkg"
  fi
done
mkdir -p "$OUT"
aapt package -f -m --auto-add-overlay -M "$BASE/src/main/AndroidManifest.xml" -S "$BASE/src/main/res" "${RES_ARGS[@]}" \
  -A "$BASE/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$OUT" --extra-packages "$PKGS" -F "$APK"
