"""Stand-in for the municipality's web API, its news-image host and its map (WMS) server.

The real services cannot be had, so this one small server answers every URL of the app's
urls table from stubs/data.json: http://127.0.0.1:8080/api/... (the API) and /geoserver/ows
(WMS GetMap for maps.example:8080), and https://127.0.0.1:443/image/... (news images for
news-portal.example). Posted complaints and reports are kept in memory. Python 3 stdlib only;
started and stopped by start.sh / stop.sh next to this file.
"""
import base64, datetime, json, math, re, secrets, ssl, struct, threading, zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from pathlib import Path
from urllib.parse import parse_qs, unquote_plus, urlsplit

ROOT = Path(__file__).resolve().parents[2]
DATA = json.loads((ROOT / "stubs" / "data.json").read_text(encoding="utf-8"))
LOCK = threading.Lock()
REPORTS = []  # "no water" reports
CHARGES = ["Properties", "Homes", "Arrears", "Servies", "Drainage", "Cleanliness", "Mic", "rent", "late_rent",
           "curr_ads", "late_ads", "lic_build", "late_lic_build", "misc", "crafts", "ads", "total_prv", "late_percent"]


class Bad(Exception):
    """A request the API rejects; the text goes back as {"error": ...}."""


def png(w, h, rgba):
    """A solid w x h RGBA PNG."""
    def chunk(kind, body):
        return struct.pack(">I", len(body)) + kind + body + struct.pack(">I", zlib.crc32(kind + body))
    rows = b"".join(b"\0" + bytes(rgba) * w for _ in range(h))
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 6, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(rows)) + chunk(b"IEND", b""))


def metres(lat1, lon1, lat2, lon2):
    """Haversine distance."""
    p1, p2 = math.radians(lat1), math.radians(lat2)
    a = math.sin((p2 - p1) / 2) ** 2 + math.cos(p1) * math.cos(p2) * math.sin(math.radians(lon2 - lon1) / 2) ** 2
    return 2 * 6371000 * math.asin(math.sqrt(a))


def inside(lat, lon, poly):
    """Ray casting over [[lat, lon], ...]."""
    hit = False
    for (y1, x1), (y2, x2) in zip(poly, poly[1:] + poly[:1]):
        if (y1 > lat) != (y2 > lat) and lon < x1 + (lat - y1) * (x2 - x1) / (y2 - y1):
            hit = not hit
    return hit


def area_of(lat, lon):
    """The water area containing the point, else the one whose first corner is nearest."""
    areas = DATA["water_areas"]
    return next((a for a in areas if inside(lat, lon, a["polygon"])),
                min(areas, key=lambda a: metres(lat, lon, *a["polygon"][0])))


def num(v):
    return str(int(v)) if float(v).is_integer() else "%.2f" % v


def bill(acc_no, b):
    """A full bill from a stored reading: consumption, price by tariff, charges and total."""
    acc = DATA["accounts"][acc_no]
    amount = b["counter_read"] - b["PrvRead"]
    price = amount * DATA["tariff"]
    total = price + DATA["fixed_charge"] + sum(b.get(k, 0) for k in CHARGES) - b.get("sattelment", 0)
    out = {k: num(b.get(k, 0)) for k in CHARGES + ["sattelment", "voch_net"]}
    out.update(id=acc_no + "-" + b["VOUCHER_DATE"][:7].replace("-", ""), AGREEMENT_ID=acc_no,
               ARABIC_NAME=acc["ARABIC_NAME"], AccName=acc["AccName"], VOUCHER_DATE=b["VOUCHER_DATE"],
               PrvRead=num(b["PrvRead"]), counter_read=num(b["counter_read"]), Amount_cons=num(amount),
               Price_cons=num(price), TOTAL=num(total), reward="1" if b.get("reward") else "0")
    return out


def bills(acc_no):
    if acc_no not in DATA["accounts"]:
        raise Bad("رقم الاشتراك غير موجود")
    return sorted(DATA["accounts"][acc_no]["bills"], key=lambda b: b["VOUCHER_DATE"], reverse=True)


def building(b):
    return {k: b[k] for k in ("OID", "BUILD_NUM", "STREET_NUM", "postal", "LandMark", "CentX", "CentY", "X", "Y")}


def crafts_near(lon, lat, dist):
    near = [b for b in DATA["buildings"] if metres(float(lat), float(lon), b["CentY"], b["CentX"]) <= float(dist)]
    return [{"CRAFT_NAME": c["CRAFT_NAME"], "BUILD_NUM": b["BUILD_NUM"], "STREET_NUM": str(b["STREET_NUM"]),
             "X": b["X"], "Y": b["Y"]}
            for b in near for c in DATA["crafts"] if c["BUILD_NUM"] == b["BUILD_NUM"] and c["STREET_NUM"] == str(b["STREET_NUM"])]


def login(f):
    user = next((u for u in DATA["users"] if u["user_name"] == f.get("user_name", "").strip()), None)
    if user is None or user["password"] != f.get("password", ""):
        raise Bad("اسم المستخدم أو كلمة المرور غير صحيحة")
    return {"user_name": user["user_name"], "pass": user["password"], "acc": user["acc"], "oid": user["oid"],
            "ApiToken": secrets.token_hex(16), "email": user["email"], "mobile": user["mobile"], "user_id": user["user_id"]}


def month_bill(f):
    month, _, year = f.get("myear", "").partition("/")
    found = [b for b in bills(f.get("acc", "")) if b["VOUCHER_DATE"][:7] == year + "-" + month]
    if not found:
        raise Bad("لا توجد فاتورة لهذا الشهر")
    return bill(f["acc"], found[0])


def add_complaint(f):
    if not f.get("Text") or not f.get("Address"):
        raise Bad("نص الشكوى والعنوان مطلوبان")
    try:
        photo = len(base64.b64decode(f.get("img", "")))
    except ValueError:
        raise Bad("الصورة غير صالحة")
    with LOCK:
        mine = DATA["complaints"].setdefault(f.get("UserID", ""), [])
        new_id = str(sum(len(v) for v in DATA["complaints"].values()) + 1)
        mine.append({"id": new_id, "address": f["Address"], "details": f["Text"], "date": str(datetime.date.today()),
                     "replay": "قيد المعالجة", "img": f.get("img", ""), "photo_bytes": photo,
                     **{k: f.get(k, "") for k in ("Name", "Email", "Mobile", "latitude", "longitude", "client_id", "area", "Type")}})
    return {"result": "ok", "id": new_id}


def no_water(f):
    lat, lon = float(f["x"]), float(f["y"])
    area = f.get("area_num", "0")
    with LOCK:
        REPORTS.append({"user_id": f.get("user_id", "0"), "lat": lat, "lon": lon,
                        "area_num": area if area != "0" else area_of(lat, lon)["AREA_NUM"]})
        return {"result": "ok", "id": len(REPORTS)}


def transaction(num_, year):
    t = next((t for t in DATA["transactions"] if t["number"] == num_ and t["year"] == year), None)
    if t is None:
        return {"result": None}  # the app reads "null" as "no such transaction"
    return {"result": [[{"SERVICE_TYPE": t["SERVICE_TYPE"], "SENDER_STAGE": s, "RECEIVER_STAGE": r} for s, r in t["stages"]]]}


def find_crafts(name, street="", build="", street2=""):
    return [c for c in DATA["crafts"] if name in c["CRAFT_NAME"]
            and c["STREET_NUM"] == (street or street2 or c["STREET_NUM"]) and c["BUILD_NUM"] == (build or c["BUILD_NUM"])]


def find_buildings(b, s, postal=""):
    return [building(x) for x in DATA["buildings"] if x["BUILD_NUM"] == b and str(x["STREET_NUM"]) == s
            and (postal == "" or str(x["postal"]) == postal)]


def schedule(lat, lon):
    a = area_of(float(lat), float(lon))
    return [{"AREA_NUM": a["AREA_NUM"], "AREA_NAME": a["AREA_NAME"], "DAY_NAME": d, "FROM_TIME": f, "TO_TIME": t}
            for d, f, t in a["days"]]


def nested(rows):
    return {"result": [rows]}


GET = {  # first path segment after /api/ -> handler of the remaining segments
    "news": lambda: DATA["news"],
    "ads": lambda: DATA["ads"],
    "phones": lambda: nested(DATA["phones"]),
    "bills": lambda acc="": nested([bill(acc, b) for b in bills(acc)[1:]]) if acc else nested([]),
    "transactions": transaction,
    "crafts": lambda *seg: nested(find_crafts(*seg)),
    "crafts_near": lambda lon, lat, dist: nested(crafts_near(lon, lat, dist)),
    "building_crafts": lambda b, s: nested(find_crafts("", s, b)),
    "buildings": lambda *seg: nested(find_buildings(*seg)),
    "buildings_near": lambda lon, lat, m: nested([building(b) for b in DATA["buildings"]
                                                  if metres(float(lat), float(lon), b["CentY"], b["CentX"]) <= float(m)]),
    "water_schedule": lambda lat, lon: nested(schedule(lat, lon)),
    "complaints": lambda kind, oid="": {"areas": DATA["areas"], "types": DATA["types"],
                                        "subtypes": DATA["subtypes"].get(oid, [])}[kind],
}
POST = {
    "login": login,
    "accounts": lambda f: [{"AGREEMENT_ID": n} for n, a in DATA["accounts"].items() if a["owner"] == f.get("user_oid")],
    "bill": lambda f: bill(f.get("AGREEMENT_ID", ""), bills(f.get("AGREEMENT_ID", ""))[0]),
    "bill_month": month_bill,
    "no_water": no_water,
    "complaints/add": add_complaint,
    "complaints/mine": lambda f: [{k: c[k] for k in ("id", "address", "details", "date", "replay")}
                                  for c in DATA["complaints"].get(f.get("user_id", ""), [])],
}


class Handler(BaseHTTPRequestHandler):
    def send(self, code, body, kind="application/json; charset=utf-8"):
        if not isinstance(body, bytes):
            body = json.dumps(body, ensure_ascii=False).encode("utf-8")
        self.send_response(code)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def parse_request(self):
        # Some callers put raw UTF-8 (Arabic) in the path; escape it before http.server splits the
        # line on whitespace, which would include byte 0x85.
        self.raw_requestline = re.sub(rb"[\x80-\xff]", lambda m: b"%%%02X" % m.group()[0], self.raw_requestline)
        return super().parse_request()

    def answer(self, table, key, *args):
        if key not in table:
            return self.send(404, {"error": "not found"})
        try:
            self.send(200, table[key](*args))
        except Bad as e:
            self.send(200, {"error": str(e)})
        except (TypeError, ValueError, KeyError, IndexError):
            self.send(400, {"error": "bad request"})

    def do_GET(self):
        url = urlsplit(self.path)
        seg = [unquote_plus(s) for s in url.path.split("/")[1:]]
        query = {k.lower(): [x.lower() for x in v] for k, v in parse_qs(url.query).items()}
        if isinstance(self.connection, ssl.SSLSocket):
            # A news image. Sent as octet-stream: for image/* a desktop JVM's URL.getContent() (the
            # app's loader) returns an AWT image source instead of the InputStream Android gives.
            if seg[0] != "image":
                return self.send(404, b"", "text/plain")
            return self.send(200, png(64, 48, (70, 130, 180, 255)), "application/octet-stream")
        if seg[:2] == ["geoserver", "ows"] and "getmap" in query.get("request", []):
            size = lambda k: min(int(query.get(k, ["256"])[0]), 1024)
            return self.send(200, png(size("width"), size("height"), (30, 144, 255, 90)), "image/png")
        if seg[0] != "api" or len(seg) < 2:
            return self.send(404, {"error": "not found"})
        self.answer(GET, seg[1], *seg[2:])

    def do_POST(self):
        body = self.rfile.read(int(self.headers.get("Content-Length", 0))).decode("utf-8")
        form = {k: v[0] for k, v in parse_qs(body, keep_blank_values=True).items()}
        self.answer(POST, urlsplit(self.path).path.strip("/").removeprefix("api/"), form)


def main():
    https = ThreadingHTTPServer(("127.0.0.1", 443), Handler)
    tls = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    tls.load_cert_chain(ROOT / "target" / "stub" / "cert.pem", ROOT / "target" / "stub" / "key.pem")
    https.socket = tls.wrap_socket(https.socket, server_side=True)
    threading.Thread(target=https.serve_forever, daemon=True).start()
    ThreadingHTTPServer(("127.0.0.1", 8080), Handler).serve_forever()


if __name__ == "__main__":
    main()
