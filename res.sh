# unpacks the AARs, puts their classes in target/classes, makes R.java and resources.ap_ (Debian aapt, API 29 framework)
set -e
aar=$1; out=$2; S=""; P=""
rm -rf "$out/lres"; mkdir -p "$out/lres" "$out/generated-sources/r" "$out/classes"
for f in "$aar"/*.aar; do a=$(basename "$f" .aar); d="$aar/$a"; rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
  unzip -q -o "$d/classes.jar" -d "$out/classes"
  [ -d "$d/res" ] && [ -n "$(ls "$d/res")" ] || continue
  cp -r "$d/res" "$out/lres/$a"; S="$S -S $out/lres/$a"; P="$P:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)"; done
# aapt 1 reads API 29: drop qualifiers from v31 on, and let library layouts name ids before they are declared
find "$out/lres" -mindepth 2 -maxdepth 2 -type d -regex '.*-v3[1-9].*' -exec rm -rf {} +
find "$out/lres" -path "*/layout*" -name "*.xml" -exec sed -i 's#"@id/#"@+id/#g' {} +
find "$out/lres" -path "*values*" -name "*.xml" -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g; s#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen">\2</item>#g; s#<attr format="[^"]*" name="(android:[^"]*)"\s*/>#<attr name="\1"/>#g; /<attr name="android:lStar"\s*\/>/d' {} +
# aapt 1 knows no <macro>: inline each @macro/name with its value
python3 - "$out/lres" <<'PY'
import os, re, sys
files = [os.path.join(d, f) for d, _, fs in os.walk(sys.argv[1]) for f in fs if f.endswith(".xml")]
rx = re.compile(r'\s*<macro name="([^"]+)">([^<]*)</macro>')
macros = {}
for p in files:
    macros.update(rx.findall(open(p, encoding="utf-8").read()))
for p in files:
    t = open(p, encoding="utf-8").read()
    n = rx.sub("", t)
    while "@macro/" in n:
        n = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], n)
    if n != t:
        open(p, "w", encoding="utf-8").write(n)
PY
aapt package -f -m --auto-add-overlay -J "$out/generated-sources/r" -M src/main/AndroidManifest.xml -S src/main/res $S -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${P#:}" -F "$out/resources.ap_"
# core's code reads android:lStar (API 31), which aapt 1 cannot declare: alias it to core's own lStar attribute
find "$out/generated-sources/r" -name R.java -exec sed -i -E 's#(public static final int ColorStateListItem_lStar = ([0-9]+);)#\1 public static final int ColorStateListItem_android_lStar = \2;#' {} +
