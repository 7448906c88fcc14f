#!/usr/bin/env bash
# Starts the backend stand-in and the app in Robolectric (see README): ./start.sh [Activity]
set -euo pipefail
cd "$(dirname "$0")"
mvn -q -B test-compile
mvn -q -B exec:exec -Dexec.executable=java -Dexec.classpathScope=test \
  -Dexec.args="-Drobolectric.usePreinstrumentedJars=false --add-opens java.base/java.io=ALL-UNNAMED -cp %classpath:target/aar-test-classes com.britevo.wifi.start.StartApp ${1:-}"
