#!/usr/bin/env bash
# Builds the app, starts the stand-in server and runs the app in its host (Robolectric), which
# reads commands from standard input: tap <id|text>, tap <id> <n>, type <id> <text>, scroll <id>,
# back, open <activity>, screen, shot, wait, push <type>, quit.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/test-classpath.txt \
  -Dmdep.includeScope=test -Dmdep.includeTypes=jar < /dev/null
exec java -Drobolectric.usePreinstrumentedJars=false --add-opens java.base/java.io=ALL-UNNAMED -Dsn.shots=target/screens "$@" \
  -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" com.ralrotix.sn.host.AppHost
