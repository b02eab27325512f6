#!/usr/bin/env bash
# Run by the Maven build (antrun, generate-sources), after dependency:copy-dependencies has copied
# the AARs to target/aar/files-{main,test}:
#  1. links src/main/java, less the files in $SRC_EXCLUDES, into target/srcs (the source root);
#  2. unpacks each AAR and puts its classes.jar (and libs/*.jar) into target/classes (main) or
#     target/test-classes (test);
#  3. compiles src/main/res with every AAR's res/ through Debian's aapt into the R classes and the
#     resource package Robolectric loads, and writes Robolectric's test_config.properties.
set -euo pipefail
BASE=$1
TARGET=$2
AAR=$TARGET/aar
GEN=$TARGET/generated-sources/r
OUT=$TARGET/android-resources
FRAMEWORK=${AAPT_FRAMEWORK:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
MISSING_FRAMEWORK_ATTRS=${MISSING_FRAMEWORK_ATTRS-android:lStar}
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "framework not found: $FRAMEWORK" >&2; exit 1; }

# 1. sources
rm -rf "$TARGET/srcs"
mkdir -p "$TARGET/srcs"
cp -rs "$BASE/src/main/java/." "$TARGET/srcs/"
for f in ${SRC_EXCLUDES:-}; do
  [ -e "$BASE/src/main/java/$f" ] || { echo "src.excludes names a missing file: $f" >&2; exit 1; }
  rm -f "$TARGET/srcs/$f"
done

# 2. AARs, unpacked once per set of files
STAMP=$AAR/unpacked.list
LIST=$( (ls "$AAR"/files-main "$AAR"/files-test 2>/dev/null || true) | md5sum)
if [ ! -f "$STAMP" ] || [ "$(cat "$STAMP")" != "$LIST" ] || [ ! -d "$TARGET/classes/androidx" ]; then
  rm -rf "$AAR/main" "$AAR/test"
  mkdir -p "$TARGET/classes" "$TARGET/test-classes"
  for kind in main test; do
    [ "$kind" = main ] && dest="$TARGET/classes" || dest="$TARGET/test-classes"
    for f in "$AAR/files-$kind"/*.aar; do
      [ -e "$f" ] || continue
      # the test set holds the compile-scope AARs too
      if [ "$kind" = test ] && [ -e "$AAR/files-main/$(basename "$f")" ]; then continue; fi
      d="$AAR/$kind/$(basename "$f" .aar)"
      mkdir -p "$d"
      unzip -q -o "$f" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' 'R.txt' -d "$d" 2>/dev/null || true
      if [ -d "$d/res" ]; then
        # aapt (v1) has no <id name=".."/> shorthand
        find "$d/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E 's#<id( [^>]*)/>#<item type="id"\1/>#g; s#<id( [^>]*)>#<item type="id"\1>#g; s#</id>#</item>#g'
        # nor redefinitions of framework attrs with a format
        find "$d/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g'
        # nor <macro>: put each macro's value in place of its @macro/ references
        if grep -rqs '<macro ' "$d/res"; then python3 - "$d/res" <<'PY'
import os, re, sys
files = [os.path.join(r, f) for r, _, fs in os.walk(sys.argv[1]) for f in fs if f.endswith('.xml')]
macros = {}
for f in files:
    macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f).read()))
for f in files:
    s = open(f).read()
    t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', s)
    for _ in range(3):
        t = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], t)
    if t != s:
        open(f, 'w').write(t)
PY
        fi
        # Debian's framework-res.apk is API 29: drop what needs a newer framework
        find "$d/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
        find "$d/res" -name '*.xml' -print0 | xargs -0 -r sed -i -E 's# android:lStar="[^"]*"##g'
        find "$d/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
        # aapt (v1) wants @+id for an id that a layout names before it is declared
        if [ -d "$d/res/layout" ]; then find "$d/res" -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i 's#"@id/#"@+id/#g'; fi
        for a in $MISSING_FRAMEWORK_ATTRS; do
          grep -rl --include='*.xml' "<attr name=\"$a\"" "$d/res" | xargs -r sed -i "s#<attr name=\"$a\"/>##g" || true
        done
      fi
      for j in "$d/classes.jar" "$d"/libs/*.jar; do
        if [ -f "$j" ]; then unzip -q -o "$j" -d "$dest"; fi
      done
    done
  done
  echo "$LIST" > "$STAMP"
fi

# 3. resources
rm -rf "$GEN" "$OUT"
mkdir -p "$GEN" "$OUT"
S_ARGS=(-S "$BASE/src/main/res")
PKGS=(io.nekohasekai.sfa)
for d in "$AAR"/main/* "$AAR"/test/*; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
  if [ -d "$d/res" ]; then S_ARGS+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ] && [ -n "$pkg" ]; then PKGS+=("$pkg"); fi
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  --min-sdk-version 24 --target-sdk-version 35 \
  -M "$BASE/src/main/AndroidManifest.xml" "${S_ARGS[@]}" \
  -I "$FRAMEWORK" -J "$GEN" -F "$OUT/resources.ap_" --extra-packages "$EXTRA"
# androidx.core reads the stripped android:lStar's index when inflating a colour list: it reads app:lStar instead
find "$GEN" -name R.java -print0 | xargs -0 sed -i -E 's#^( *public static final int ColorStateListItem_)lStar( = [0-9]+;)#&\n\1android_lStar\2#'
mkdir -p "$TARGET/test-classes/com/android/tools"
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=com.jalvolix
PROPS
