#!/usr/bin/env bash
# Called by Maven (phase generate-sources): stage-sources.sh <staged dir> <paths still outside the build>
# Copies src/main/java to the staged folder the compilers read, less the paths (files or folders, relative to
# src/main/java) that the pom's build.outside property lists as not yet brought into the build. A path written
# +path is a file or folder inside an outside folder that is already brought in (another package's piece needs it).
set -euo pipefail
B="$(cd "$(dirname "$0")/.." && pwd)"
D="$1"; shift
command -v rsync >/dev/null 2>&1 || bash "$B/scripts/install-build-deps.sh"
INCLUDES=(); EXCLUDES=()
for p in $*; do
  if [[ $p == +* ]]; then
    f="${p#+}"; d="${f%/*}"
    while [[ $d == */* ]]; do INCLUDES+=(--include "/$d/"); d="${d%/*}"; done
    INCLUDES+=(--include "/$d/" --include "/$f" --include "/$f/**")
  else
    EXCLUDES+=(--exclude "/$p" --exclude "/$p/**")
  fi
done
mkdir -p "$D"
rsync -a --delete --delete-excluded "${INCLUDES[@]}" "${EXCLUDES[@]}" "$B/src/main/java/" "$D/"
