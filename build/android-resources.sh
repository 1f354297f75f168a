#!/usr/bin/env bash
# Part of the Maven build (pom.xml runs it in generate-sources). Unpacks the AARs that
# maven-dependency-plugin copied to target/aar-files and puts their classes onto the class path (target/classes), compiles
# src/main/res with the AARs' resources through Debian's aapt against the framework resources given
# as $1 (with android-all, $2, for framework attributes that those lack), writes R for the app, for every library and for every package of src/main/java that uses R,
# and tells Robolectric where the resource package is (com/android/tools/test_config.properties).
set -euo pipefail
shopt -s nullglob
framework=$1
android_all=$2
top=$(pwd)
target=$top/target
aars=$target/aar
classes=$target/classes
rdir=$target/generated-sources/r
mkdir -p "$classes" "$rdir"

# 1. each AAR unpacked once, its classes onto the class path
for f in "$target"/aar-files/*.aar; do
  d=$aars/$(basename "$f" .aar)
  [ -d "$d" ] && continue
  mkdir -p "$d"
  unzip -qo "$f" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' -d "$d" 2>/dev/null || true
done
for d in "$aars"/*/; do
  [ -f "$d/.on-classpath" ] && continue
  for jar in "$d"classes.jar "$d"libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$classes" -x 'module-info.class' 2>/dev/null || true
  done
  touch "$d/.on-classpath"
done

stamp=$target/resources.stamp

# 2. library resources: aapt reads the framework of API 29, so qualifiers for newer APIs are left out
libres=$target/aar-res
resargs=()
for d in "$aars"/*/; do
  name=$(basename "$d")
  [ -d "$d/res" ] || continue
  if [ ! -d "$libres/$name" ]; then
    mkdir -p "$libres/$name"
    for sub in "$d"res/*/; do
      q=$(basename "$sub")
      v=$(sed -n 's/.*-v\([0-9][0-9]*\)$/\1/p' <<<"$q")
      if [ -n "$v" ] && [ "$v" -gt 29 ]; then continue; fi
      cp -r "$sub" "$libres/$name/"
    done
    # attributes that API 29 lacks
    grep -rl "android:lStar" "$libres/$name" 2>/dev/null | xargs -r sed -i -E '/android:lStar/d' || true
    python3 "$top/build/aapt1-res.py" "$libres/$name"/values*/*.xml "$libres/$name"/layout*/*.xml
  fi
  resargs+=(-S "$libres/$name")
done

# 3. the app's resources over the libraries' into R and the resource package, when they changed
if [ ! -f "$stamp" ] || [ -n "$(find src/main/res src/main/AndroidManifest.xml -newer "$stamp" | head -n 1)" ]; then
  rm -rf "$target/r-app" && mkdir -p "$target/r-app"
  aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${resargs[@]}" \
    -I "$framework" -J "$target/r-app" -F "$target/resources.ap_"
fi

# 4. R of the app, slim R of each library and of each project package that uses R
rm -rf "$rdir" && mkdir -p "$rdir"
cp -r "$target/r-app/." "$rdir/"
python3 "$top/build/r-classes.py" "$(find "$rdir" -name R.java | head -n 1)" "$android_all" "$rdir" "$aars"/*/ -- src/main/java

mkdir -p "$classes/com/android/tools"
cat > "$classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_assets=$top/src/main/assets
android_custom_package=com.ralvalia.mymilwaukee
PROPS
touch "$stamp"
