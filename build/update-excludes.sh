#!/usr/bin/env bash
# Rewrites the <excludes> of build/app/pom.xml to the source files that do not compile yet.
# javac compiles src/main/java, stubs and the generated R; files with errors are dropped round by
# round until the rest compiles. Run after a build (it needs target/aar and the generated R).
# Usage: build/update-excludes.sh [--errors FILE]   (FILE gets the first round's javac output)
set -euo pipefail
cd "$(dirname "$0")/.."
work=$(mktemp -d); trap 'rm -rf "$work"' EXIT
mvn -q -o -pl build/app dependency:build-classpath -Dmdep.outputFile="$work/cp" > /dev/null
find src/main/java stubs -name '*.java' 2>/dev/null | sort > "$work/all"
cp "$work/all" "$work/ok"
find target/generated-sources/r -name '*.java' > "$work/r"
for round in $(seq 1 40); do
  rm -rf "$work/out"; mkdir "$work/out"
  javac -nowarn -Xmaxerrs 100000 --release 17 -proc:none -encoding UTF-8 -d "$work/out" \
    -cp "$(cat "$work/cp")" @"$work/ok" @"$work/r" > "$work/log" 2>&1 || true
  [[ $round == 1 && ${1:-} == --errors ]] && cp "$work/log" "$2"
  grep -oE '^[^ :]+\.java' "$work/log" | sort -u > "$work/bad" || true
  [[ -s $work/bad ]] || break
  grep -vxF -f "$work/bad" "$work/ok" > "$work/ok2" || true; mv "$work/ok2" "$work/ok"
done
comm -23 "$work/all" "$work/ok" | sed -E 's#^(src/main/java|stubs)/##' > "$work/excluded"
python3 - "$work/excluded" <<'PY'
import re, sys
excluded = [l.strip() for l in open(sys.argv[1]) if l.strip()]
path = 'build/app/pom.xml'
pom = open(path).read()
lines = ''.join(f'            <exclude>{e}</exclude>\n' for e in excluded)
pom = re.sub(r'(          <excludes>\n).*?(          </excludes>)', lambda m: m.group(1) + lines + m.group(2), pom, flags=re.S)
open(path, 'w').write(pom)
PY
echo "compiling: $(wc -l < "$work/ok") of $(wc -l < "$work/all") source files; excluded: $(wc -l < "$work/excluded")"
