#!/usr/bin/env bash
# Run by Maven in generate-sources (exec-maven-plugin), from the project's root.
# 1. links every source file of src/main/java that is not on build/pending.txt into target/active-src;
# 2. unpacks the AAR dependencies: their classes into target/classes (test-only AARs into target/test-classes);
# 3. compiles the resources of the app and the AARs with Debian's aapt2 and links them once: R.java for each package,
#    and target/resources.ap_ for Robolectric. build/stable-ids.txt fixes the ids of the attributes that the code reads
#    by number (app/activity/AttributeIds.java).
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
# what aapt2 can't link against Debian's framework-res (Android 10): material's -v31 resources name colours of Android 12
clean_res() {
  local r=$1/res
  [ -d "$r" ] || return 0
  find "$r" -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?$' -exec rm -rf {} +
}
tr ':' '\n' < $T/aar-main.txt | grep . > $T/aar-main.list || true
tr ':' '\n' < $T/aar-test.txt | grep . > $T/aar-test.list || true
while read -r a; do unpack "$a" $T/classes; done < $T/aar-main.list
grep -vxF -f $T/aar-main.list $T/aar-test.list | while read -r a; do unpack "$a" $T/test-classes; done || true

# 3. resources: each AAR's res is compiled once (its res.zip), the app's each time, then one link.
#    The libraries are overlays in reverse order and the app's last, so the app wins and then the first library, as before.
stamp=$T/aapt.stamp
if [ ! -f $stamp ] || [ -n "$(find src/main/res src/main/AndroidManifest.xml build/prepare.sh build/stable-ids.txt $T/aar-main.txt -newer $stamp 2>/dev/null | head -1)" ]; then
  args=() pkgs=()
  while read -r a; do
    d=$T/aars/$(basename "$a" .aar)
    [ -d "$d/res" ] && [ ! -f "$d/res.zip" ] && aapt2 compile --dir "$d/res" -o "$d/res.zip"
    [ -f "$d/res.zip" ] && args=(-R "$d/res.zip" "${args[@]}")
    if [ -s "$d/R.txt" ]; then
      p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | sed 's/package="//;s/"//')
      [ -n "$p" ] && [ "$p" != com.sydara.sydara ] && pkgs+=("$p")
    fi
  done < $T/aar-main.list
  mkdir -p $T/merged-assets $T/generated-sources/r
  rm -rf $T/generated-sources/r/* $T/app-res.zip
  aapt2 compile --dir src/main/res -o $T/app-res.zip
  extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
  aapt2 link -o $T/resources.ap_ -I $FW --manifest src/main/AndroidManifest.xml --auto-add-overlay "${args[@]}" \
    -R $T/app-res.zip -A $T/merged-assets --java $T/generated-sources/r --extra-packages "$extra" \
    --stable-ids build/stable-ids.txt
  touch $stamp
fi
