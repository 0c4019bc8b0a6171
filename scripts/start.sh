#!/bin/bash
# Starts the app under Robolectric against the stub server (see README "Start").
set -e
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq && apt-get install -y -qq aapt android-framework-res
fi
mvn -B -q -f scripts/aar/pom.xml generate-resources
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false 2>&1 \
  | grep -E "^(splash|started|screen|screenshot|\[stub server\])|Tests run|FAIL|Exception" || true
