#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources):
#   android-prepare.sh <project.build.directory> <extra R packages, colon separated>
# 1. jetifies the support-library artifacts the pom lists (android.jetify),
# 2. unpacks every AAR Maven resolved (lists written by maven-dependency-plugin build-classpath) and extracts
#    their classes.jar (+ libs/*.jar) into target/classes (main AARs) or target/test-classes (test-only AARs),
#    which puts them on every compile/test/exec class path; jetified jars go into target/classes too, ahead of
#    the originals,
# 3. runs aapt v1 over src/main/res + the AARs' res/ -> R.java (app + --extra-packages) and a resources apk,
# 4. writes com/android/tools/test_config.properties so Robolectric loads that apk (binary resources).
set -euo pipefail
T="$(cd "$1" && pwd)"; APP_EXTRA="${2:-}"
B="$(cd "$(dirname "$0")/.." && pwd)"
A="$T/android"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null 2>&1 || ! command -v unzip >/dev/null 2>&1 || [ ! -f "$FRAMEWORK" ]; then
  echo "[android-prepare] installing aapt + android-framework-res" >&2
  bash "$B/scripts/install-build-deps.sh"
fi
unpack() { unzip -q -o "$1" -d "$2"; }

rm -rf "$A/aars" "$T/generated-sources/aapt"
mkdir -p "$A/aars" "$A/jetified" "$T/classes" "$T/test-classes" "$T/generated-sources/aapt"

tr ':' '\n' < "$A/main-aars.txt" | sed '/^$/d' > "$A/main-aars.lst"
tr ':' '\n' < "$A/test-aars.txt" | sed '/^$/d' > "$A/test-aars.lst"
# the libraries, and ARouter's annotation processor (kapt reads it from target/android/jetified)
{ tr ':' '\n' < "$A/jetify.txt"; echo; ls "$A"/processors/*.jar; } | sed '/^$/d' > "$A/jetify.lst"

# jetify (once per artifact version)
PAIRS=()
while read -r f; do
  out="$A/jetified/$(basename "$f")"
  [ -f "$out" ] && [ "$out" -nt "$f" ] || PAIRS+=("$f" "$out")
done < "$A/jetify.lst"
if [ ${#PAIRS[@]} -gt 0 ]; then
  java -cp "$A/jetifier/*" "$B/scripts/Jetify.java" "${PAIRS[@]}"
fi
jetified() { if grep -qxF "$1" "$A/jetify.lst"; then echo "$A/jetified/$(basename "$1")"; else echo "$1"; fi; }
grep -v "^$A/processors/" "$A/jetify.lst" | while read -r f; do
  case "$f" in *.jar) unpack "$(jetified "$f")" "$T/classes" ;; esac
done

S_ARGS=(-S "$B/src/main/res")
PKGS=()
n=0
while read -r orig; do
  n=$((n+1))
  aar="$(jetified "$orig")"
  name="$(printf '%03d' $n)-$(basename "$aar" .aar)"
  d="$A/aars/$name"; mkdir -p "$d"
  unpack "$aar" "$d"
  main=false; grep -qxF "$orig" "$A/main-aars.lst" && main=true
  if $main; then dest="$T/classes"; else dest="$T/test-classes"; fi
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unpack "$j" "$dest"
  done
  if $main; then
    if [ -d "$d/res" ]; then
      # aapt v1 does not read some aapt2-era syntax that newer AARs ship:
      #  <id name="x"/>                       -> <item type="id" name="x"/>
      #  <attr format=".." name="android:x"/> (format on a framework attr) -> <attr name="android:x"/>
      find "$d/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<id name="([^"]+)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g'
      #  "@id/x" referenced before its "@+id/x" (aapt2 allows forward references, aapt v1 does not) -> "@+id/x"
      find "$d/res" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r sed -i -E 's#"@id/#"@+id/#g'
      S_ARGS+=(-S "$d/res")
    fi
    if [ -s "$d/R.txt" ]; then
      PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
  fi
done < "$A/test-aars.lst"
rm -f "$T/classes/META-INF/MANIFEST.MF" "$T/test-classes/META-INF/MANIFEST.MF"

EXTRA="$(IFS=:; echo "${PKGS[*]}")"
[ -n "$APP_EXTRA" ] && EXTRA="$EXTRA:$APP_EXTRA"
ASSETS=(); [ -d "$B/src/main/assets" ] && ASSETS=(-A "$B/src/main/assets")

aapt package -f -m \
  -M "$B/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  "${S_ARGS[@]}" "${ASSETS[@]}" \
  --auto-add-overlay \
  --extra-packages "$EXTRA" \
  -J "$T/generated-sources/aapt" \
  -F "$A/resources.ap_"

# aapt writes a full copy of R into every --extra-packages package. Keep the full one only for the manifest
# package, make its inner classes non-final, and let every other R.<type> extend it: javac/kotlinc resolve
# R.id.x through the superclass, and so does the JVM for the AARs' getstatic instructions.
MAIN_PKG="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$B/src/main/AndroidManifest.xml" | head -1)"
MAIN_R="$T/generated-sources/aapt/${MAIN_PKG//.//}/R.java"
sed -i -E 's/^    public static final class ([a-z]+) \{/    public static class \1 {/' "$MAIN_R"
TYPES="$(sed -n -E 's/^    public static class ([a-z]+) \{.*/\1/p' "$MAIN_R")"
IFS=: read -r -a ALL_EXTRA <<< "$EXTRA"
for pkg in "${ALL_EXTRA[@]}"; do
  [ -z "$pkg" ] || [ "$pkg" = "$MAIN_PKG" ] && continue
  f="$T/generated-sources/aapt/${pkg//.//}/R.java"
  { echo "/* generated by scripts/android-prepare.sh: ids live in $MAIN_PKG.R */"
    echo "package $pkg;"
    echo "public final class R {"
    for t in $TYPES; do echo "    public static final class $t extends $MAIN_PKG.R.$t {}"; done
    echo "}"; } > "$f"
done

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$A/resources.ap_
android_merged_assets=$B/src/main/assets
android_custom_package=$MAIN_PKG
PROPS
