#!/usr/bin/env bash
# Makes the Android side of the build: unpacks the AARs (classes onto the class path, res staged for aapt),
# runs Debian's aapt over the app's res and every AAR's res, and compiles the R classes into target/classes.
# Usage: android-res.sh <basedir> <target dir> <framework-res.apk> <local maven repo>
set -euo pipefail
base=$1; target=$2; framework=$3; repo=$4
here=$(cd "$(dirname "$0")" && pwd)
cd "$base"

stamp_now=$( { cat "$target/aars-main.txt" "$target/aars-all.txt";
  { find src/main/res src/main/assets src/main/AndroidManifest.xml "$here/android-res.sh" "$here/aapt_res_filter.py" \
    -type f -printf '%p %s %T@\n' 2>/dev/null || true; } | sort; } | md5sum | cut -d' ' -f1)
if [ -f "$target/android-res.stamp" ] && [ "$(cat "$target/android-res.stamp")" = "$stamp_now" ] \
   && [ -f "$target/app.ap_" ] && [ -d "$target/classes/currency" ]; then
  echo "android-res: up to date"; exit 0
fi

rm -rf "$target/aars" "$target/aar-res" "$target/generated-sources/r"
mkdir -p "$target/aars" "$target/aar-res" "$target/generated-sources/r" "$target/classes" "$target/test-classes"

{ tr ":" "\n" < "$target/aars-main.txt"; echo; } | sed '/^$/d' > "$target/aars-main.lst"
{ tr ":" "\n" < "$target/aars-all.txt"; echo; } | sed '/^$/d' > "$target/aars-all.lst"

unpack() { # aar, classes dir
  local aar=$1 out=$2 rel dir
  rel=${aar#"$repo"/}; dir="$target/aars/$(dirname "$(dirname "$rel")")"
  mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$out"
  for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out"; done
  echo "$dir"
}

n=0; packages=(); resdirs=()
while read -r aar; do
  dir=$(unpack "$aar" "$target/classes")
  n=$((n + 1))
  if [ -d "$dir/res" ] && [ -s "$dir/R.txt" ]; then
    name=$(printf '%03d-%s' "$n" "$(basename "$dir")")
    resdirs+=("$target/aar-res/$name")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    packages+=("$pkg")
    cp -r "$dir/res" "$target/aar-res/$name"
  fi
done < "$target/aars-main.lst"
grep -vxFf "$target/aars-main.lst" "$target/aars-all.lst" | while read -r aar; do
  unpack "$aar" "$target/test-classes" > /dev/null
done || true
for out in "$target/classes" "$target/test-classes"; do
  rm -rf "$out/META-INF/MANIFEST.MF" "$out/META-INF/versions" "$out/module-info.class"
  find "$out/META-INF" -maxdepth 1 \( -name '*.SF' -o -name '*.RSA' -o -name '*.DSA' \) -delete 2>/dev/null || true
done

# Library res that the API-29 aapt cannot read is rewritten on the staged copies (src/main/res is only read).
python3 "$here/aapt_res_filter.py" "$framework" "$target/aar-res/zzz-generated" src/main/res "${resdirs[@]}"

args=()
[ -d src/main/res ] && args+=(-S src/main/res)
for d in "${resdirs[@]}"; do args+=(-S "$d"); done
args+=(-S "$target/aar-res/zzz-generated")
[ -d src/main/assets ] && args+=(-A src/main/assets)
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)

aapt package -f -m --auto-add-overlay --no-crunch \
  --min-sdk-version 21 --target-sdk-version 35 \
  -M src/main/AndroidManifest.xml -I "$framework" "${args[@]}" \
  -J "$target/generated-sources/r" --extra-packages "$extra" \
  --output-text-symbols "$target" -F "$target/app.ap_"

find "$target/generated-sources/r" -name R.java > "$target/r-sources.lst"
javac -nowarn -encoding UTF-8 --release 8 -implicit:none -d "$target/classes" @"$target/r-sources.lst" 2>&1 \
  | grep -v '^warning\|^Note:\|^[0-9]* warning' || true
echo "$stamp_now" > "$target/android-res.stamp"
echo "android-res: $((${#resdirs[@]})) library res dirs, $(wc -l < "$target/r-sources.lst") R classes"
