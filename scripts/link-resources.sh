#!/usr/bin/env bash
# Run by the build (generate-sources): unpacks the AARs that Maven copied, puts their classes into
# target/classes, compiles every resource folder with aapt2 and links them with the app's into
# target/app.ap_ for Robolectric. The committed R.java stays the app's R: its ids are pinned, and
# aapt2 writes only the libraries' R classes.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP=com.example.tgtverify
rm -rf $T/aar $T/flat $T/generated-sources/aapt
mkdir -p $T/aar $T/flat $T/classes $T/generated-sources/aapt

unzip -qo $T/test-aars/monitor-*.aar classes.jar -d $T/test-aars

libs=()
packages=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  unzip -qo "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d $T/classes; fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # Folders for API 30 and above name attributes that the API-29 framework-res.apk lacks.
    find "$dir/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)' -exec rm -rf {} +
    aapt2 compile --dir "$dir/res" -o $T/flat/$name.zip
    libs+=(-R $T/flat/$name.zip)
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
aapt2 compile --dir src/main/res -o $T/flat/app.zip

link() {
  aapt2 link -I $FRAMEWORK --manifest src/main/AndroidManifest.xml --auto-add-overlay \
    "${libs[@]}" -R $T/flat/app.zip "$@"
}

# First link: the real name of every resource, e.g. style/Theme.TGTVerify for R.style.Theme_TGTVerify.
link -o $T/unpinned.ap_ --emit-ids $T/unpinned-ids.txt

# The ids of the committed R.java, pinned for each resource the project holds.
awk '/static final class/ { type = $5 }
     /public static int/ { sub(/;/, "", $6); print type "/" $4, $6 }' \
  src/main/java/com/example/tgtverify/R.java > $T/r-java-ids.txt
awk -v app="$APP" '
  NR == FNR { split($1, a, ":"); if (a[1] == app) { key = a[2]; gsub(/\./, "_", key); real[key] = $1 }; next }
  ($1 in real) { printf "%s = 0x%08x\n", real[$1], $2 }' \
  $T/unpinned-ids.txt $T/r-java-ids.txt > $T/stable-ids.txt

extra=$(IFS=:; echo "${packages[*]:1}")
link -o $T/app.ap_ --stable-ids $T/stable-ids.txt --emit-ids $T/ids.txt \
  --java $T/generated-sources/aapt --custom-package "${packages[0]}" --extra-packages "$extra" \
  --non-final-ids

missed=$(grep -vxF -f $T/ids.txt $T/stable-ids.txt || true)
if [ -n "$missed" ]; then
  echo "aapt2 did not keep R.java's ids for:" >&2
  echo "$missed" >&2
  exit 1
fi
