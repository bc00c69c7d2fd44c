#!/usr/bin/env bash
# Called by Maven (phase generate-sources): stage-sources.sh <staged dir> <paths still outside the build>
# Copies src/main/java to the staged folder the compilers read, less the paths (files or folders, relative to
# src/main/java) that the pom's build.outside property lists as not yet brought into the build.
set -euo pipefail
B="$(cd "$(dirname "$0")/.." && pwd)"
D="$1"; shift
command -v rsync >/dev/null 2>&1 || bash "$B/scripts/install-build-deps.sh"
EXCLUDES=()
for p in $*; do EXCLUDES+=(--exclude "/$p"); done
mkdir -p "$D"
rsync -a --delete --delete-excluded "${EXCLUDES[@]}" "$B/src/main/java/" "$D/"
