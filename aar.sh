#!/bin/sh
# Build step (see pom.xml): unpacks each AAR named in the arguments, puts its classes into
# target/classes, and links the app's res with theirs by Debian's aapt into target/res.apk and R.
set -e
t=target; rm -rf $t/aar $t/r; mkdir -p $t/aar $t/r $t/classes
res=; pkgs=
for a; do
  d=$t/aar/$(basename "$a" .aar); unzip -qo "$a" -d "$d"
  [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d $t/classes
  [ -d "$d/res" ] || continue
  # Debian's aapt (v1) reads neither <id name=...> nor the platform attr android:lStar.
  find "$d/res" -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
    -e 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#' {} +
  res="$res -S $d/res"; pkgs="$pkgs${pkgs:+:}$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
done
aapt p -fm --auto-add-overlay -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res $res -J $t/r --extra-packages $pkgs -F $t/res.apk
javac -nowarn -d $t/classes $(find $t/r -name '*.java')
