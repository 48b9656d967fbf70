#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts each unpacked AAR's classes on the class path (target/classes),
# compiles the app's res/ with every AAR's res/ through Debian's aapt into R.java and a resource APK, and writes
# Robolectric's test_config.properties. Also makes the backend replacement's certificate and hosts file.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
for aar in $(find $T/aars -name '*.aar'); do
    [ -d "${aar%.aar}" ] || unzip -qo "$aar" -d "${aar%.aar}"
done
for jar in $(find $T/aars -name classes.jar -o -path '*/libs/*.jar' | sort); do
    case $jar in */androidx/*) out=$T/test-classes ;; *) out=$T/classes ;; esac   # androidx: Robolectric's, test only
    unzip -qo "$jar" -d $out
done
res_args=() pkgs=()
for dir in $(find $T/aars -mindepth 1 -type d -name res -path '*/res' | sort); do
    d=$(dirname "$dir")
    case $d in */androidx/*) continue ;; esac
    [ -n "$(ls -A "$dir")" ] || continue
    res_args+=(-S "$dir")
    pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1))
done
extra=$(printf '%s:' com.zallero.findmee com.mm.framework com.chad.library "${pkgs[@]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "${extra%:}"
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.dorrovel.meimi
PROPS
# The backend replacement (stubs/backend) answers for the app's hosts on this machine, on a loopback address of
# this checkout's own (127.1.x.y from its path), so that checkouts can test side by side.
ip=$(printf '%s' "$PWD" | cksum | awk '{ print "127.1." int($1 / 256) % 256 "." $1 % 254 + 1 }')
printf '%s api.app.example\n%s api.service.example\n' "$ip" "$ip" > $T/hosts
if [ ! -f $T/backend.jks ]; then
    keytool -genkeypair -alias backend -keyalg RSA -keysize 2048 -validity 3650 -dname CN=api.app.example \
        -ext SAN=dns:api.app.example,dns:api.service.example \
        -keystore $T/backend.jks -storepass changeit -keypass changeit >/dev/null 2>&1
fi
