#!/bin/bash
# Compile app + AAR resources with Debian aapt1. Args: src/main builddir aar-dir android-all.jar
set -euo pipefail
M=$1; T=$2; AAR=$3; ALL=$4
B=$(cd "$(dirname "$0")" && pwd)
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/generated-sources/r $T/fwext
# stub 'android' package with the API 30-35 public IDs (lStar etc.) that framework-res (API 29) lacks
if [ ! -f $T/fwext/fwext.apk ]; then
  CLASSES=$(unzip -Z1 $ALL 'android/R$*.class' | sed 's#/#.#g; s#\.class$##')
  javap -constants -cp $ALL $CLASSES > $T/fwext/r35.txt
  aapt dump resources $FW | sed -n 's/^ *spec resource \(0x[0-9a-f]*\) \(android:[^:]*\):.*/\1 \2/p' > $T/fwext/fw29.txt
  python3 $B/gen_fwext.py $T/fwext/r35.txt $T/fwext/fw29.txt $T/fwext/src 2>/dev/null
  aapt package -f -x -M $T/fwext/src/AndroidManifest.xml -S $T/fwext/src/res -F $T/fwext/fwext.apk
fi
mapfile -t MANIFESTS < <(find $AAR -name AndroidManifest.xml | sort)
RESDIRS=(); for m in "${MANIFESTS[@]}"; do d=$(dirname $m); [ -d $d/res ] && RESDIRS+=($d/res); done
[ -f $AAR/.preprocessed ] || { python3 $B/preprocess.py "${RESDIRS[@]}"; touch $AAR/.preprocessed; }
RES=(); PKGS=(com.brarelix.preference)
for m in "${MANIFESTS[@]}"; do
  d=$(dirname $m)
  PKGS+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1))
  if [ -d $d/res ] && [ -n "$(ls -A $d/res)" ]; then RES+=(-S $d/res); fi
done
EXTRA=$(printf "%s\n" "${PKGS[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M $M/AndroidManifest.xml -S $M/res -A $M/assets "${RES[@]}" \
  -I $FW -I $T/fwext/fwext.apk \
  --extra-packages $EXTRA -J $T/generated-sources/r -F $T/resources.ap_ 2>&1 \
  | grep -v -e 'ResourceType W' -e 'Package not found for resource #0101' -e 'has no default translation' || true
test -f $T/resources.ap_
