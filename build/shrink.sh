#!/usr/bin/env bash
# Developer tool: builds, and adds to build/excluded-sources.txt each first-commit source that fails to compile,
# until the build compiles. To bring files in: delete their lines from the list, then run this.
# Usage: bash build/shrink.sh [build dir, default target]
set -uo pipefail
root=$(cd "$(dirname "$0")/.." && pwd); cd "$root"
B=${1:-$root/target}; list=build/excluded-sources.txt
first=$(git rev-list --max-parents=0 HEAD | tail -1)
git ls-tree -r --name-only "$first" -- src/main/java | sed 's|^src/main/java/||' > "$B.first"
for i in $(seq 1 40); do
  mvn -q -B compile -Dbuild.dir="$B" > "$B.log" 2>&1 && { echo "compiles (round $i)"; exit 0; }
  bad=$(grep -oE "$B/src/[^ :]+\.(java|kt)" "$B.log" | sed "s|$B/src/||" | sort -u)
  own=$(echo "$bad" | grep -Fxf "$B.first")
  others=$(echo "$bad" | grep -vFxf "$B.first")
  if [ -n "$others" ] && [ -n "${EXTRA_EXCLUDES:-}" ]; then echo "$others" >> "$EXTRA_EXCLUDES"; echo "round $i: new files left out of this build only: $others"; continue; fi
  [ -n "$others" ] && { echo "errors in files that are not first-commit sources:"; echo "$others"; grep -E "ERROR|error:" "$B.log" | grep -F "$(echo "$others" | head -5)" | head -40; exit 1; }
  [ -z "$own" ] && { echo "build fails for another reason:"; grep -E "ERROR|error" "$B.log" | head -20; exit 1; }
  echo "round $i: $(echo "$own" | wc -l) more left out"
  ( flock 9; echo "$own" >> "$list"; ) 9>"$list.lock"
done
