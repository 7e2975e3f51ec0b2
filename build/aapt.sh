#!/usr/bin/env bash
# Build step (generate-sources): unpacks the AARs that Maven resolved, puts their classes on the class
# paths, links the app's, the stand-ins' and the libraries' resources with Debian's aapt into one
# resource table (R classes and target/resources.ap_), and writes Robolectric's test_config.
# Usage: build/aapt.sh [output folder for R sources] [apk]   (defaults: the Maven build's own)
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
t=$root/target
gen=${1:-$t/generated-sources/r}
apk=${2:-$t/resources.ap_}
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$t/aars" "$t/classes" "$t/test-classes"

main_aars=$(tr ':' '\n' < "$t/aar-main.txt" | grep -v '^$' || true)
test_aars=$(tr ':' '\n' < "$t/aar-test.txt" | grep -v '^$' || true)

res_args=() pkgs=() asset_args=()
unpack() { # $1 aar, $2 classes folder; prints the unpacked folder
  local aar=$1 dest=$t/aars/$(basename "$1" .aar)
  if [[ ! -f $dest/.done ]]; then
    rm -rf "$dest" && mkdir -p "$dest" && unzip -q -o "$aar" -d "$dest"
    for jar in "$dest/classes.jar" "$dest"/libs/*.jar; do
      [[ -f $jar ]] && { unzip -qq -o "$jar" -x 'META-INF/*' -d "$2" || (($? == 11)); }
    done
    touch "$dest/.done"
  fi
  echo "$dest"
}
for aar in $main_aars; do
  d=$(unpack "$aar" "$t/classes")
  [[ -d $d/assets ]] && asset_args+=(-A "$d/assets")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
for aar in $test_aars; do
  grep -qxF "$aar" <<<"$main_aars" || unpack "$aar" "$t/test-classes" >/dev/null
done

# aapt v1 reads no aapt2-era syntax: rewrite a copy of each library's res.
python3 - "$t" $main_aars <<'EOF'
import os, re, shutil, sys
t = sys.argv[1]
macros = {}
dirs = []
for aar in sys.argv[2:]:
    name = os.path.basename(aar)[:-4]
    src, dst = os.path.join(t, 'aars', name, 'res'), os.path.join(t, 'aar-res', name)
    if not os.path.isdir(src):
        continue
    if os.path.isdir(dst):
        shutil.rmtree(dst)
    for folder in os.listdir(src):
        m = re.search(r'-v(\d+)$', folder)
        if m and int(m.group(1)) >= 30:
            continue
        shutil.copytree(os.path.join(src, folder), os.path.join(dst, folder))
    dirs.append(dst)
    for dp, _, files in os.walk(dst):
        for f in files:
            if f.endswith('.xml'):
                s = open(os.path.join(dp, f), encoding='utf-8').read()
                for k, v in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', s):
                    macros[k] = v.strip()
for dst in dirs:
    for dp, _, files in os.walk(dst):
        for f in files:
            if not f.endswith('.xml'):
                continue
            p = os.path.join(dp, f)
            s = o = open(p, encoding='utf-8').read()
            s = re.sub(r'@macro/([A-Za-z0-9_]+)', lambda m: macros[m.group(1)], s)
            if os.path.basename(dp).startswith('values'):
                s = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', s)
                s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
                s = re.sub(r'<attr [^>]*name="android:[^>]*>', lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), s)
                s = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', s)
                s = s.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
            else:
                s = s.replace('"@id/', '"@+id/')
            if s != o:
                open(p, 'w', encoding='utf-8').write(s)
EOF

for aar in $main_aars; do
  d=$t/aar-res/$(basename "$aar" .aar)
  [[ -d $d ]] && res_args+=(-S "$d")
done
mkdir -p "$gen"
extra=$(printf '%s\n' "${pkgs[@]}" cn.vallario.hw.base com.hjq.shape com.lihang com.bigkoo.pickerview | grep -v '^com.brinorel.app$' | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" -I "$fw" \
  -S "$root/src/main/res" -S "$root/stubs/res" "${res_args[@]}" "${asset_args[@]}" \
  --custom-package com.brinorel.app --extra-packages "$extra" -J "$gen" -F "$apk"

# The two library R classes that src/main/java also holds: the build compiles the generated copy.
if [[ $gen == "$t/generated-sources/r" ]]; then
  javac -nowarn -d "$t/classes" "$gen/androidx/recyclerview/R.java" "$gen/androidx/lifecycle/runtime/R.java"
  mkdir -p "$t/test-classes/com/android/tools"
  cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$apk
android_custom_package=com.brinorel.app
EOF
fi
