#!/bin/bash
# AAR jars -> target/classes; aapt: R.java -> target/r, resources+assets -> target/res.apk
set -e
X=target/aarx S=(-S src/main/res -S stubs/res) P=com.yc.basis
rm -rf $X target/r; mkdir -p $X target/r target/classes
for f in target/aar/*.aar; do
  d=$X/$(basename $f .aar); unzip -qo $f -d $d
  for j in $d/classes.jar $d/libs/*.jar; do [ ! -f $j ] || unzip -qo $j -d target/classes; done
  if [ -d $d/res ]; then grep -rl '<id name=' $d/res | xargs -r sed -i 's/<id name=/<item type="id" name=/'; S+=(-S $d/res); fi
  [ ! -s $d/R.txt ] || P=$P:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -d'"' -f2)
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${S[@]}" -I /usr/share/android-framework-res/framework-res.apk --extra-packages $P -J target/r -F target/res.apk
LC_ALL=C.UTF-8 jar -u -0 -f target/res.apk -C src/main assets
