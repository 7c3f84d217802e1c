#!/usr/bin/env bash
# Starts the app in Robolectric, its host here, against the replacement server (see README):
#   bash start.sh                                  the app from its launcher activity
#   bash start.sh <activity class> [key=value ...] another activity of the manifest, with extras
#   bash start.sh server                           the replacement server alone, on port 8085
set -euo pipefail
cd "$(dirname "$0")"
args=()
if [ "${1:-}" = server ]; then
  args+=(-Dstart.serverOnly=true)
elif [ $# -gt 0 ]; then
  activity="$1"; shift
  extras="$(IFS=,; echo "$*")"
  args+=("-Dstart.activity=$activity" "-Dstart.extras=$extras")
fi
exec mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false \
  -Dstart.screenshot="$PWD/app/target/start-screen.png" ${args[@]+"${args[@]}"}
