#!/bin/bash
# Sets up the local PostgreSQL cluster "evtanor" (Debian packages, version 15 or newer) for the
# EvtaNor editor:
# listening on 127.0.0.1:5432 only, trusting local and loopback connections, with the roles
# evtanor, dbuser and gnuser and the database evtanor (owned by evtanor) loaded from
# src/main/resources/schema.sql. Run as root. Running it again only starts what is down.
#
#   db/setup.sh          create what is missing, start the cluster
#   db/setup.sh --reset  also drop the database evtanor and load the schema anew
set -e

CLUSTER=evtanor
PORT=5432
SCHEMA="$(cd "$(dirname "$0")/.." && pwd)/src/main/resources/schema.sql"

if ! command -v pg_createcluster >/dev/null || ! ls /usr/lib/postgresql/*/bin/initdb >/dev/null 2>&1; then
	apt-get update
	DEBIAN_FRONTEND=noninteractive apt-get install -y postgresql
fi
VERSION=$(ls /usr/lib/postgresql | sort -n | tail -n 1)
CONF=/etc/postgresql/$VERSION/$CLUSTER

# No other cluster may take the port: stop it and keep it from starting at boot.
pg_lsclusters -h | while read -r ver name port status rest; do
	if [ "$ver/$name" != "$VERSION/$CLUSTER" ] && [ "$port" = "$PORT" ]; then
		if [ "$status" = online ]; then pg_ctlcluster "$ver" "$name" stop; fi
		echo manual > "/etc/postgresql/$ver/$name/start.conf"
	fi
done

if [ ! -d "$CONF" ]; then
	pg_createcluster "$VERSION" "$CLUSTER" -p "$PORT" -e UTF8 --locale C.UTF-8
fi
cat > "$CONF/conf.d/evtanor.conf" <<EOF
listen_addresses = '127.0.0.1'
port = $PORT
EOF
cat > "$CONF/pg_hba.conf" <<EOF
local all all trust
host all all 127.0.0.1/32 trust
host all all ::1/128 trust
EOF
chown postgres:postgres "$CONF/pg_hba.conf"

if pg_lsclusters -h | grep -q "^$VERSION *$CLUSTER .* online"; then
	pg_ctlcluster "$VERSION" "$CLUSTER" reload
else
	pg_ctlcluster "$VERSION" "$CLUSTER" start
fi

psql_as() { psql -h 127.0.0.1 -p "$PORT" -U "$1" -d "$2" -v ON_ERROR_STOP=1 -qtA "${@:3}"; }

for role in evtanor dbuser gnuser; do
	if [ -z "$(psql_as postgres postgres -c "SELECT 1 FROM pg_roles WHERE rolname = '$role'")" ]; then
		psql_as postgres postgres -c "CREATE ROLE $role LOGIN"
	fi
done

if [ "$1" = --reset ]; then
	psql_as postgres postgres -c "DROP DATABASE IF EXISTS evtanor WITH (FORCE)"
fi
if [ -z "$(psql_as postgres postgres -c "SELECT 1 FROM pg_database WHERE datname = 'evtanor'")" ]; then
	psql_as postgres postgres -c "CREATE DATABASE evtanor OWNER evtanor ENCODING 'UTF8' TEMPLATE template0"
	psql_as evtanor evtanor -1 -f "$SCHEMA"
	psql_as evtanor evtanor -c "GRANT ALL ON ALL TABLES IN SCHEMA public TO dbuser, gnuser"
fi
