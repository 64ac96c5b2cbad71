#!/usr/bin/env bash
# Initialize phase, after the AARs are unpacked: the sources in the build (src/main/java and
# src/test/java minus the files that out-of-build.txt names, read by both kotlinc and javac), then the
# resources: Debian's aapt (v1) against framework-res writes com.renvevan.R and the libraries' R
# classes, and packages the resources for Robolectric (binary mode, test_config.properties).
set -euo pipefail
base=$1 target=$2 gen=$3 framework=$4 src=$5
python3 - "$base" "$src" "$target/test-src-build" <<'PY'
import filecmp, os, shutil, sys
base, main_dest, test_dest = sys.argv[1:]
out = {l.strip() for l in open(os.path.join(base, 'out-of-build.txt')) if l.strip() and not l.startswith('#')}
def sync(root, dest, prefix):
    keep = set()
    for d, _, fs in os.walk(root):
        for f in fs:
            rel = os.path.relpath(os.path.join(d, f), root)
            if prefix + rel in out or not f.endswith(('.java', '.kt')):
                continue
            keep.add(rel)
            to = os.path.join(dest, rel)
            if not os.path.exists(to) or not filecmp.cmp(os.path.join(root, rel), to, shallow=False):
                os.makedirs(os.path.dirname(to), exist_ok=True)
                shutil.copy2(os.path.join(root, rel), to)
    for d, _, fs in os.walk(dest):
        for f in fs:
            if os.path.relpath(os.path.join(d, f), dest) not in keep:
                os.remove(os.path.join(d, f))
# main files are named relative to src/main/java, tests relative to the project
sync(os.path.join(base, 'src/main/java'), main_dest, '')
sync(os.path.join(base, 'src/test/java'), test_dest, 'src/test/java/')
PY
libres=$target/lib-res
rm -rf "$libres" && mkdir -p "$libres" "$gen" "$target/test-config/com/android/tools"
args=() pkgs=()
for x in "$target"/aar/*/x; do
  [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ] || continue
  name=$(basename "$(dirname "$x")")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)")
  # framework-res is API 29: leave out what newer framework versions define
  mkdir -p "$libres/$name"
  for d in "$x"/res/*; do
    case "$(basename "$d")" in *-v3[0-9]*) continue;; esac
    cp -r "$d" "$libres/$name/"
  done
  args+=(-S "$libres/$name")
done
# what aapt v1 can't read: API 31's lStar, <id>/<macro> tags, fractions as dimens, ids used before declared, android: attrs given a format again
python3 - "$libres" <<'PY'
import os, re, sys
macros = {}
files = [os.path.join(d, f) for d, _, fs in os.walk(sys.argv[1]) for f in fs if f.endswith('.xml')]
for f in files:
    for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
        macros[m.group(1)] = m.group(2).strip()
for f in files:
    s = t = open(f, encoding='utf-8').read()
    s = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', s)
    s = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], s)
    s = re.sub(r'\s*<attr name="android:lStar"[^>]*/>|\s*android:lStar="[^"]*"', '', s)
    s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
    s = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', s)
    if '/values' not in f:
        s = s.replace('"@id/', '"@+id/')
    s = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', s)
    if s != t:
        open(f, 'w', encoding='utf-8').write(s)
PY
extra=$(printf '%s\n' "${pkgs[@]}" | grep -v '^$' | sort -u | grep -vx com.renvevan | paste -sd:)
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors -J "$gen" -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${args[@]}" --extra-packages "$extra" -I "$framework" "${assets[@]}" \
  -F "$target/resources.ap_"
# androidx reads R.styleable.ColorStateListItem_android_lStar, which aapt v1 (API 29) can't declare:
# give every R the field, with lStar's framework id (API 31) in the styleable, kept in id order
python3 - "$gen" <<'PY'
import os, re, sys
LSTAR = 0x01010647
for d, _, fs in os.walk(sys.argv[1]):
    if 'R.java' not in fs:
        continue
    p = os.path.join(d, 'R.java'); s = open(p, encoding='utf-8').read()
    m = re.search(r'(public static final int\[\] ColorStateListItem = \{)([^}]*)\}', s)
    if not m or 'ColorStateListItem_android_lStar' in s:
        continue
    ids = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', m.group(2))]
    names = {int(v): k for k, v in re.findall(r'public static final int (ColorStateListItem_\w+) = (\d+);', s)}
    new = sorted(ids + [LSTAR])
    s = s[:m.start(2)] + '\n            ' + ', '.join('0x%08x' % i for i in new) + '\n        ' + s[m.end(2):]
    for old, name in names.items():
        s = re.sub(r'(public static final int %s = )\d+;' % name, r'\g<1>%d;' % new.index(ids[old]), s)
    s = s.replace('public static final int[] ColorStateListItem = {',
                  'public static final int ColorStateListItem_android_lStar = %d;\n        public static final int[] ColorStateListItem = {' % new.index(LSTAR), 1)
    open(p, 'w', encoding='utf-8').write(s)
PY
cat > "$target/test-config/com/android/tools/test_config.properties" <<P
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=com.renvevan
P
