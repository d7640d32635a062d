#!/bin/sh
set -e
npm ci
mvn -q dependency:copy-dependencies
cap=../node_modules/@capacitor/android/capacitor/src/main
cd target
for f in dependency/*.aar; do
  d=$(basename $f .aar)
  unzip -qo $f -d $d
  unzip -qo $d/classes.jar -d classes
  [ ! -d $d/res ] || aapt2 compile --dir $d/res -o $d.zip
  pk=$pk:$(grep -o ' package="[^"]*' $d/AndroidManifest.xml | cut -c11-)
done
aapt2 compile --dir $cap/res -o capacitor.zip
aapt2 compile --dir ../src/main/res -o app.flata
awk -F'[ ;]+' '/class/ {k=$6} /= 0x/ {n=$5; if (k=="style") gsub("_", ".", n); print "com.ixlavan.app:" k "/" n " = " $7}' \
  ../src/main/java/com/ixlavan/app/R.java > ids.txt
aapt2 link -o app.apk -I dependency/android-all-*.jar --manifest ../src/main/AndroidManifest.xml *.zip \
  -R app.flata --auto-add-overlay -A ../src/main/assets -A $cap/assets --stable-ids ids.txt \
  --java gen --custom-package com.getcapacitor.android --extra-packages ${pk#:}
javac -d classes -cp "classes:dependency/*" $(find $cap/java gen -name '*.java')
cd .. && mvn test
