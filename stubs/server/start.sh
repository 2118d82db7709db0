#!/bin/bash
# Starts the stand-in for the municipality's web API, news-image host and WMS server
# (stubs/server/server.py) in the background and waits until it answers. On first use it makes a
# self-signed certificate for the example hosts and a JVM trust store (password changeit) in target/stub/.
set -e
cd "$(dirname "$0")/../.."
mkdir -p target/stub
if [ -f target/stub/server.pid ] && kill -0 "$(cat target/stub/server.pid)" 2>/dev/null; then exit 0; fi
if [ ! -f target/stub/cert.pem ]; then
  openssl req -x509 -newkey rsa:2048 -nodes -days 3650 -subj "/CN=news-portal.example" \
    -addext "subjectAltName=DNS:news-portal.example,DNS:maps.example,DNS:localhost,IP:127.0.0.1" \
    -keyout target/stub/key.pem -out target/stub/cert.pem 2>/dev/null
  rm -f target/stub/truststore.jks
fi
[ -f target/stub/truststore.jks ] || keytool -importcert -noprompt -alias stub -file target/stub/cert.pem \
  -keystore target/stub/truststore.jks -storepass changeit >/dev/null 2>&1
nohup python3 stubs/server/server.py > target/stub/server.log 2>&1 &
echo $! > target/stub/server.pid
for i in $(seq 50); do
  python3 -c "import urllib.request; urllib.request.urlopen('http://127.0.0.1:8080/api/news')" 2>/dev/null && exit 0
  sleep 0.2
done
echo "stub server did not start; see target/stub/server.log" >&2
exit 1
