#!/usr/bin/env bash
# Starts the application as its users do and posts queries to it as the form does.
cd "$(dirname "$0")/../.."
log=$(mktemp) jar=$(mktemp) url=http://localhost:8080
mvn -B jetty:run > "$log" 2>&1 &
pid=$!
trap 'kill $pid; wait $pid' EXIT
for i in $(seq 300); do
	curl -sf -o /dev/null $url/ && break
	kill -0 $pid 2> /dev/null || { cat "$log"; exit 1; }
	sleep 1
done
passed=0 failed=0
check() {
	page=$(curl -s -L -b "$jar" -c "$jar" --data-urlencode "queryText=$1" -d className=entities.Person -d cardinality=$2 $url/ProcessQueryServlet)
	for expected in "${@:3}"; do
		if [[ $page == *"$expected"* ]]; then passed=$((passed + 1)); else failed=$((failed + 1)); echo "FAIL: $1: no $expected in: $page"; fi
	done
}
check 'select count(*) from Person' single '<p>3</p>'
check "from Person where name <> '<i>'" multiple '<p>1 Ada</p><p>2 Alan</p><p>3 Grace</p>' 'name &lt;&gt; &#039;&lt;i&gt;'
check 'from <b>Nothing' single '[from &lt;b&gt;Nothing]</p>'
echo "$passed passed, $failed failed"
[ $failed = 0 ]
