#!/usr/bin/env bash
# Installs the Debian packages the build needs: aapt v1 + the API 29 framework-res.apk, unzip and rsync.
# Safe to run repeatedly; the build calls it when one is missing.
set -euo pipefail
SUDO=""; [ "$(id -u)" = 0 ] || SUDO="sudo"
export DEBIAN_FRONTEND=noninteractive
pkgs="aapt android-framework-res unzip rsync"
$SUDO apt-get install -y -q --no-install-recommends $pkgs >/dev/null 2>&1 || {
  $SUDO apt-get update -q >/dev/null
  $SUDO apt-get install -y -q --no-install-recommends $pkgs >/dev/null
}
command -v aapt >/dev/null
test -f /usr/share/android-framework-res/framework-res.apk
