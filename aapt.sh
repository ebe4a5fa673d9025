#!/usr/bin/env bash
# Run by Maven in target/: unpacks the AARs that copy-dependencies put in aar-files/,
# puts their classes on the classpath (classes/), then runs aapt to make R for the app
# and for every library with resources, and the resource package resources.ap_.
# Usage: aapt.sh <project dir> <framework-res.apk>
set -e
base=$1
rm -rf aar
mkdir -p aar classes generated-sources/r
res=()
pkgs=diary.cycling
for f in aar-files/*.aar; do
  n=aar/$(basename "$f" .aar)
  unzip -qo "$f" -d "$n"
  for j in "$n"/classes.jar "$n"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d classes -x 'META-INF/*'; fi
  done
  if [ -d "$n/res" ]; then
    res+=(-S "$n/res")
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$n/AndroidManifest.xml" | head -1)"
  fi
done
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$2" \
  -S "$base/src/main/res" "${res[@]}" --extra-packages "$pkgs" \
  -J generated-sources/r -F resources.ap_
