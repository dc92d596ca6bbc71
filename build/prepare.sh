#!/usr/bin/env bash
# Run by Maven in generate-sources (exec-maven-plugin), from the project's root.
# 1. links every source file of src/main/java that is not on build/pending.txt into target/active-src;
# 2. unpacks the AAR dependencies: their classes into target/classes (test-only AARs into target/test-classes);
# 3. runs Debian's aapt once for the app and the AARs: R.java for each package, and target/resources.ap_ for Robolectric.
set -euo pipefail
T=target
FW=/usr/share/android-framework-res/framework-res.apk

# 1. the sources that are in the build
rm -rf $T/active-src
mkdir -p $T/active-src
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort) > $T/all-sources.txt
grep -v '^\s*\(#\|$\)' build/pending.txt | sed 's#^src/main/java/##' | sort > $T/pending-sorted.txt || true
comm -23 $T/all-sources.txt $T/pending-sorted.txt | while read -r f; do
  mkdir -p "$T/active-src/$(dirname "$f")"
  ln -s "$PWD/src/main/java/$f" "$T/active-src/$f"
done

# 2. AARs
mkdir -p $T/aars $T/classes $T/test-classes
unpack() { # aar, classes dir
  local aar=$1 out=$2 name
  name=$(basename "$aar" .aar)
  local d=$T/aars/$name
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    clean_res "$d"
    touch "$d/.done"
  fi
  if [ ! -f "$out/.aar-$name" ]; then
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$out" -x "META-INF/MANIFEST.MF" 2>/dev/null
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$out" -x "META-INF/MANIFEST.MF" 2>/dev/null; done
    touch "$out/.aar-$name"
  fi
}
# what aapt v1 (Android 10) can't read in newer AAR resources
clean_res() {
  local r=$1/res
  [ -d "$r" ] || return 0
  find "$r" -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?$' -exec rm -rf {} +
  find "$r" -name '*.xml' -path '*/values*' -exec sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"\s*/>#<attr name="\1"/>#g' \
    -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
  find "$r" -name '*.xml' \( -path '*/layout*' -o -path '*/menu*' -o -path '*/xml*' \) -exec sed -i -E 's#"@id/#"@+id/#g' {} +
}
tr ':' '\n' < $T/aar-main.txt | grep . > $T/aar-main.list || true
tr ':' '\n' < $T/aar-test.txt | grep . > $T/aar-test.list || true
while read -r a; do unpack "$a" $T/classes; done < $T/aar-main.list
grep -vxF -f $T/aar-main.list $T/aar-test.list | while read -r a; do unpack "$a" $T/test-classes; done || true

# 3. resources
stamp=$T/aapt.stamp
if [ ! -f $stamp ] || [ -n "$(find src/main/res src/main/AndroidManifest.xml build/prepare.sh $T/aar-main.txt -newer $stamp 2>/dev/null | head -1)" ]; then
  args=(-S src/main/res) pkgs=()
  while read -r a; do
    d=$T/aars/$(basename "$a" .aar)
    [ -d "$d/res" ] && args+=(-S "$d/res")
    if [ -s "$d/R.txt" ]; then
      p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | sed 's/package="//;s/"//')
      [ -n "$p" ] && [ "$p" != com.sydara.sydara ] && pkgs+=("$p")
    fi
  done < $T/aar-main.list
  mkdir -p $T/merged-assets $T/generated-sources/r
  rm -rf $T/generated-sources/r/*
  extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
  aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${args[@]}" \
    -A $T/merged-assets -I $FW -J $T/generated-sources/r --extra-packages "$extra" -F $T/resources.ap_
  touch $stamp
fi
