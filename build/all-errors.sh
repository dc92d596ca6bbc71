#!/usr/bin/env bash
# Compiles every source file, pending ones included, and prints how many errors each file has.
# For planning only, not part of CI. Run from the project's root after `mvn -B test-compile`
# (or any build that reached generate-sources): it uses that build's class path.
#   bash build/all-errors.sh [DIR_OR_FILE ...]   limit the report to paths that start with these
# The whole logs stay in target/all-errors/{kotlin,java}.log, or in $ALL_ERRORS_DIR when that is set.
set -uo pipefail
T=target
O=${ALL_ERRORS_DIR:-$T/all-errors}
M2=${M2_REPO:-$HOME/.m2/repository}
KV=$(sed -n 's#.*<kotlin.version>\(.*\)</kotlin.version>.*#\1#p' pom.xml)
rm -rf $O; mkdir -p $O/kotlin $O/java
ANDROID=$(find $M2/org/robolectric/android-all -name 'android-all-15-robolectric-14663667-2.jar' | head -1)
CP="$ANDROID:$(cat $T/jar-classpath.txt):$T/classes-libs"
# the libraries' classes alone: the AAR classes that prepare.sh unpacked, without the project's own
if [ ! -d $T/classes-libs ] || [ $T/aar-main.txt -nt $T/classes-libs ]; then
  rm -rf $T/classes-libs; mkdir -p $T/classes-libs
  while read -r a; do
    d=$T/aars/$(basename "$a" .aar)
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $T/classes-libs -x "META-INF/MANIFEST.MF" 2>/dev/null
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d $T/classes-libs -x "META-INF/MANIFEST.MF" 2>/dev/null; done
  done < $T/aar-main.list
fi
KC=$(echo $M2/org/jetbrains/kotlin/{kotlin-compiler-embeddable,kotlin-stdlib,kotlin-script-runtime,kotlin-daemon-embeddable}/$KV/*-$KV.jar \
  $M2/org/jetbrains/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar $M2/org/jetbrains/annotations/13.0/annotations-13.0.jar \
  $M2/org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar \
  $M2/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/kotlinx-coroutines-core-jvm-1.8.0.jar | tr ' ' ':')
# the Kotlin files that the README names as never compilable are left out, so that kotlinc writes classes for javac
find src/main/java stubs $T/generated-sources/r -name '*.kt' 2>/dev/null | grep -v 'app/chat/ui/Clear[A-Za-z]*Coroutine.kt' > $O/kt.txt
find src/main/java stubs $T/generated-sources/r -name '*.java' 2>/dev/null > $O/java.txt
echo "kotlinc: $(wc -l < $O/kt.txt) files" >&2
java -Xmx10g -Xss8m -cp "$KC" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -jvm-target 17 -nowarn \
  -Xnullability-annotations=@android.annotation:warn -cp "$CP:$(ls $M2/org/jetbrains/kotlin/kotlin-stdlib/$KV/kotlin-stdlib-$KV.jar)" \
  -d $O/kotlin @$O/kt.txt @$O/java.txt > $O/kotlin.log 2>&1
echo "javac: $(wc -l < $O/java.txt) files" >&2
javac -J-Xmx8g -J-Xss8m -nowarn -proc:none -encoding UTF-8 -Xmaxerrs 1000000 -XDshould-stop.ifError=FLOW --release 17 \
  -cp "$CP:$O/kotlin:$T/classes" -d $O/java @$O/java.txt > $O/java.log 2>&1
# errors by file
python3 - "$O" "$@" <<'EOF'
import re, sys, collections, os
root = os.getcwd() + "/"
c = collections.Counter()
for line in open(sys.argv[1] + "/kotlin.log", errors="replace"):
    m = re.match(r"(?:e: )?(?:file://)?(\S+?\.kt):\d+:\d+:? error", line)
    if m: c[m.group(1).replace(root, "")] += 1
for line in open(sys.argv[1] + "/java.log", errors="replace"):
    m = re.match(r"(\S+?\.java):\d+: error:", line)
    if m: c[m.group(1).replace(root, "")] += 1
pre = sys.argv[2:]
rows = [(f, n) for f, n in c.items() if not pre or any(f.startswith(p) for p in pre)]
for f, n in sorted(rows, key=lambda r: (-r[1], r[0])):
    print(f"{n:6d}  {f}")
print(f"{sum(n for _, n in rows)} errors in {len(rows)} files", file=sys.stderr)
EOF
