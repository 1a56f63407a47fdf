#!/bin/sh
# Packages the manifest and resources into target/app.apk, with the ids that R.java pins;
# and takes androidx.test:monitor's classes out of its AAR for the tests.
# Arguments: the android-all jar, the monitor AAR.
set -e
rm -rf target/res && cp -r src/main/res target/res
awk 'BEGIN { print "<resources>" } /class [a-z]+ \{/ { t = $5 }
  / static int / { n = $4; if (t == "style") gsub("_", ".", n); sub(";", "", $6)
    printf "<public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", t, n, $6 }
  END { print "</resources>" }' src/main/java/chml/network/R.java > target/res/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S target/res -I "$1" -F target/app.apk
mkdir -p target/monitor && cd target/monitor && jar xf "$2" classes.jar
