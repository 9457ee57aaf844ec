#!/usr/bin/env bash
# Source step of the Maven build (exec-maven-plugin, phase generate-sources): target/src is the
# compile source root of both kotlinc and javac. It links every file of src/main/java except the
# ones named in tools/excluded.txt, the build's one list of first-commit files left out.
set -euo pipefail
# classes compiled by an earlier build go, so that nothing compiles against a file that is now left out
[ -f target/classes/.r-stamp ] && find target/classes -name '*.class' -newer target/classes/.r-stamp -delete
rm -rf target/src; mkdir -p target
cp -rs "$PWD/src/main/java" target/src
grep -v '^\s*\(#\|$\)' tools/excluded.txt | sed 's#^src/main/java/#target/src/#' | xargs -r rm -f
