#!/usr/bin/env bash
# Run by the build (generate-sources): unpacks the AARs that Maven copied to target/aar and
# target/aar-test, puts their classes on the class path, and links the app's res/ with theirs by
# aapt2 into target/resources.ap_ and the R classes under target/generated-sources/r.
set -e
cd target
res=()
for a in aar/*.aar aar-test/*.aar; do
  [ -f "$a" ] || continue
  d=${a%.aar}; out=classes
  case $a in aar-test/*) out=test-classes;; esac
  mkdir -p "$d" "$out"
  unzip -qo "$a" -d "$d"
  unzip -qo "$d/classes.jar" -d "$out"
  if [ $out = classes ] && [ -d "$d/res" ]; then aapt2 compile --dir "$d/res" -o "$d.zip"; res+=(-R "$d.zip"); fi
done
aapt2 compile --dir ../src/main/res -o app.zip
mkdir -p generated-sources/r
aapt2 link -I /usr/share/android-framework-res/framework-res.apk --manifest ../src/main/AndroidManifest.xml \
  --stable-ids ../src/main/stable-ids.txt --auto-add-overlay \
  --extra-packages androidx.core:androidx.recyclerview:com.onesignal \
  --java generated-sources/r -o resources.ap_ app.zip "${res[@]}"
