// Stand-in for the app's backend, written for tests and local runs: stores, menus, campaigns, home, coupons
// and coupon packages.
package stubs.server;

import static stubs.server.Json.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import stubs.server.StubServer.ApiException;
import stubs.server.StubServer.Req;

final class CatalogRoutes {
    private CatalogRoutes() {}

    static void register(StubServer s) {
        Store st = s.store;
        // LanriFenApi / CompaniesService -> app.company.dto.CompaniesResponseDto
        s.on("GET", "companies", r -> listCompanies(r, st, false));
        s.on("GET", "companies/delivery", r -> listCompanies(r, st, true));
        // -> app.company.dto.RemoteAvailableFilters
        s.on("GET", "companies/filters", r -> filters(r, st));
        // Legacy app.service.CompaniesService, the company screen (CompanyUseCaseImpl). Registered after companies/delivery
        // and companies/filters, which "companies/{id}" would otherwise take.
        // -> models.company.newCompany.CompanyDM, with its distance from lat/lng
        s.on("GET", "companies/{id}", r -> companyDetail(r, st, st.company(r.var("id"))));
        // -> list of models.ProductGroup (models.Products), one group per product category
        s.on("GET", "companies/{id}/menu", r -> productGroups(st.company(r.var("id"))));
        // -> list of models.evaluation.EvaluationDM
        s.on("GET", "companies/{id}/evaluations", r -> evaluations(st, st.company(r.var("id"))));
        // -> models.company.AvailableDelivery: whether the company delivers to lat/lng, and its fee
        s.on("GET", "companies/{id}/delivery", r -> availableDelivery(r, st, st.company(r.var("id"))));
        // ProductMenuService -> product.model.ProductDto
        s.on("GET", "products/{id}/menu", r -> menu(st.product(r.intVar("id")), st.productCompany.get(r.intVar("id"))));
        // CampaignApi -> app.campaign.remote.ProductsCampaignResponseDto
        s.on("GET", "campaigns/{campaign_id}/products", r -> campaignProducts(r, st));
        // HomeApi -> RemoteHomeConfiguration
        s.on("GET", "home", r -> home(r, st));
        // Legacy app.service.CompaniesService: home/badges -> app.api2.BannersResponse (the campaigns of the stores within
        // range of lat/lng, of the type asked, as banners; those stores' badges), campaigns/companies ->
        // app.api2.CompaniesResponse (the nearby stores carrying the campaign that "name" names, by name or id, with its badge).
        s.on("GET", "home/badges", r -> badges(r, st));
        s.on("GET", "campaigns/companies", r -> {
            JsonObject campaign = null;
            for (JsonObject c : st.campaigns) if (fold(str(c, "name")).equals(fold(r.q("name"))) || str(c, "id").equals(r.q("name"))) campaign = c;
            if (campaign == null) throw ApiException.notFound("Campanha " + r.q("name"));
            String id = str(campaign, "id");
            boolean couponCount = "true".equalsIgnoreCase(r.recorded().header("X-DM-is-coupon-count-enabled"));
            List<JsonObject> data = new ArrayList<>();
            for (JsonObject c : nearby(r, st)) {
                if (objs(c, "badges").stream().anyMatch(b -> id.equals(str(b, "campaign_id")))) data.add(st.companyJson(c, r.qNum("lat"), r.qNum("lng"), couponCount));
            }
            JsonObject out = page(r, st, data, "from", "limit");
            out.add("badge", obj("campaign_id", id, "name", str(campaign, "name"), "description", str(campaign, "description"),
                    "badge_image_url", str(campaign, "image"), "end_date", str(campaign, "end_date"), "type", str(campaign, "type")));
            return out;
        });
        // Legacy app.service.CouponService validations -> models.coupon.Coupon: coupons/validation (CouponValidation, a
        // listed coupon's id with the order's values), coupons/manual-validation (CouponManualValidation, a typed code)
        s.on("POST", "coupons/validation", r -> {
            JsonObject body = r.json();
            return checkedCoupon(st, r, str(body, "coupon_id"), str(body, "company_uuid"), num(body, "products_value", 0),
                    str(body, "payment_type"), str(body, "delivery_method"));
        });
        s.on("POST", "coupons/manual-validation", r -> {
            JsonObject body = r.json();
            return checkedCoupon(st, r, str(body, "coupon_code"), str(body, "company_uuid"), num(body, "products_price", 0), null, null);
        });
        // CouponsApi -> coupon.remote.RemoteCouponsResponse; the legacy CouponService -> CouponListResponse. The coupons
        // this user may use now (see Store.standingProblem), by code, company, company_type, payment_type and
        // delivery_method, and, with lat/lng, those usable at a store within range.
        s.on("GET", "coupons", r -> {
            List<JsonObject> all = new ArrayList<>(st.coupons), near = r.qNum("lat") == null ? null : nearby(r, st);
            for (JsonObject p : st.packages) all.add(o(p, "coupon"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : all) {
                if (r.q("code") != null && !r.q("code").equalsIgnoreCase(str(c, "code")) || st.standingProblem(c, r.user()) != null) continue;
                if (!Store.allows(c, "companies", r.q("company")) || !Store.allows(c, "company_types", r.q("company_type"))
                        || !Store.allows(c, "payment_types", r.q("payment_type")) || !Store.allows(c, "delivery_methods", r.q("delivery_method"))) continue;
                if (near == null || near.stream().anyMatch(company -> Store.allows(c, "companies", str(company, "uuid")))) list.add(Store.couponJson(c));
            }
            return page(r, st, list, "from", "limit");
        });
        // CouponCompanyApi -> company.remote.RemoteCompaniesForCouponResponse
        s.on("GET", "coupons/{coupon_id}/companies", r -> {
            JsonObject coupon = st.coupon(r.var("coupon_id"));
            if (coupon == null) throw ApiException.notFound("Cupom " + r.var("coupon_id"));
            List<String> only = strs(o(coupon, "rules"), "companies");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : nearby(r, st)) {
                if (only.isEmpty() || only.contains(str(c, "uuid"))) list.add(st.companyJson(c, r.qNum("lat"), r.qNum("lng"), true));
            }
            JsonObject out = page(r, st, list, "from", "limit");
            out.add("coupon", Store.couponJson(coupon));
            return out;
        });
        // CouponApi.validateCoupon: coupon.CouponValidationRequest -> coupon.RemoteValidatedCoupon
        s.on("POST", "coupons/{code}/validate", r -> {
            JsonObject body = r.json();
            JsonObject coupon = checkedCoupon(st, r, r.var("code"), str(body, "company_uuid"), num(body, "products_value", 0),
                    str(body, "payment_type"), str(body, "delivery_method"));
            double products = num(body, "products_value", 0);
            double fee = Store.deliveryFee(st.company(str(body, "company_uuid")), str(body, "delivery_method"), products);
            return obj("coupon", coupon, "discount", Store.couponDiscount(coupon, products, fee));
        });
        // CouponApi coupon packages -> coupon.RemoteEvnoVo
        s.on("GET", "coupon-packages", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : st.packages) if (bool(p, "is_listable", true)) list.add(packageJson(p));
            return list;
        });
        s.on("GET", "coupon-packages/{id}", r -> packageJson(findPackage(st, r.var("id"))));
        // coupon.EvnoVoPurchaseRequest -> coupon.RemoteEvnoVoPurchase; "processing" with its Pix charge until the bank's
        // notice (StubServer.bankNotice) makes it "paid" or "failed"
        s.on("POST", "coupon-package-orders", r -> {
            r.requireUser();
            JsonObject body = r.json();
            JsonObject pkg = findPackage(st, str(body, "coupon_package_id"));
            String method = str(o(body, "payment_method"), "method", "PIX");
            if (!"PIX".equalsIgnoreCase(method)) throw ApiException.invalid("Pacotes de cupons só podem ser pagos com Pix");
            if (body.has("amount") && Math.abs(num(body, "amount", 0) - num(pkg, "value", 0)) > 0.005) {
                throw ApiException.invalid("O valor " + brl(num(body, "amount", 0)) + " não confere com o pacote (" + brl(num(pkg, "value", 0)) + ")");
            }
            String id = st.nextId("cpo");
            JsonObject order = obj("id", id, "payment_method", obj("method", "PIX", "pix", pix(r, id)), "status", "processing",
                    "owner", r.user().email, "coupon_package_id", str(pkg, "id"));
            st.packageOrders.put(id, order);
            return new StubServer.Reply(201, publicPackageOrder(order));
        });
        s.on("GET", "coupon-package-orders/{id}", r -> {
            JsonObject order = st.packageOrders.get(r.var("id"));
            if (order == null || !r.requireUser().email.equals(str(order, "owner"))) throw ApiException.notFound("Compra " + r.var("id"));
            return publicPackageOrder(order);
        });
    }

    /** The bank's notice on a package order's Pix charge: paid gives the buyer the package's coupons; refused or expired fails it. */
    static void bankNotice(Store st, JsonObject order, String status) {
        if (!"processing".equals(str(order, "status"))) throw ApiException.invalid("A compra " + str(order, "id") + " não espera pagamento");
        if (!status.equals("paid")) {
            order.addProperty("status", "failed");
            return;
        }
        JsonObject pkg = findPackage(st, str(order, "coupon_package_id"));
        JsonObject owned = st.user(str(order, "owner")).packageCoupons.computeIfAbsent(str(o(pkg, "coupon"), "id"), k -> obj("left", 0));
        owned.addProperty("left", integer(owned, "left") + integer(pkg, "quantity"));
        owned.addProperty("validity", Json.at(integer(pkg, "validity") * 24L * 60));
        order.addProperty("status", "paid");
    }

    /** The coupon (by id or code) as the app reads it, when it applies to this order of the caller; else 404 or 422 with the reason. */
    private static JsonObject checkedCoupon(Store st, Req r, String idOrCode, String companyId, double subtotal, String payment, String delivery) {
        JsonObject coupon = st.coupon(idOrCode);
        if (coupon == null) throw ApiException.notFound("Cupom " + idOrCode);
        String problem = st.couponProblem(coupon, r.user(), companyId, subtotal, payment, delivery);
        if (problem != null) throw ApiException.invalid(problem);
        JsonObject j = Store.couponJson(coupon);
        j.addProperty("discount_delivery", bool(coupon, "on_delivery", false));
        return j;
    }

    static JsonObject pix(Req r, String id) {
        return obj("qr_code", "00020126580014br.gov.bcb.pix0136stub-" + id + "5204000053039865802BR6009SAO PAULO62070503***6304ABCD",
                "qr_code_url", r.baseUrl() + "pix/" + id + ".png", "expires_at", Json.at(30), "expires_in", 1800);
    }

    private static JsonObject publicPackageOrder(JsonObject order) {
        return pick(order, "id", "payment_method", "status");
    }

    private static JsonObject findPackage(Store st, String id) {
        for (JsonObject p : st.packages) if (str(p, "id").equals(id)) return p;
        throw ApiException.notFound("Pacote de cupons " + id);
    }

    private static JsonObject packageJson(JsonObject p) {
        return obj("id", str(p, "id"), "coupon", Store.couponJson(o(p, "coupon")), "quantity", integer(p, "quantity"),
                "validity", integer(p, "validity"), "value", num(p, "value"), "is_listable", bool(p, "is_listable", true));
    }

    /** Lower case without accents, so "sao" finds "São". */
    static String fold(String s) {
        return s == null ? "" : Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    private static List<String> split(String csv) {
        List<String> out = new ArrayList<>();
        if (csv != null) for (String v : csv.split(",")) if (!v.isBlank()) out.add(fold(v.trim()));
        return out;
    }

    /** range may come in km (5) or metres (15000); null means no limit. */
    private static double rangeKm(Double range) {
        return range == null || range <= 0 ? Double.MAX_VALUE : range > 1000 ? range / 1000 : range;
    }

    /** Companies within the requested range of lat/lng, nearest first. */
    private static List<JsonObject> nearby(Req r, Store st) {
        Double lat = r.qNum("lat"), lng = r.qNum("lng");
        double max = rangeKm(r.qNum("range"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : st.companies.values()) if (Store.distanceKm(c, lat, lng) <= max) out.add(c);
        out.sort(Comparator.comparingDouble(c -> Store.distanceKm(c, lat, lng)));
        return out;
    }

    /** {total_count, page, page_size, data} for the slice [from, from + limit). */
    static JsonObject page(Req r, Store st, List<JsonObject> all, String fromParam, String limitParam) {
        int size = Math.max(1, r.qInt(limitParam, st.setting("page_size", 20)));
        int from = Math.max(0, r.qInt(fromParam, 0));
        List<JsonObject> slice = all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()));
        return obj("total_count", all.size(), "page", from / size + 1, "page_size", size, "data", new ArrayList<>(slice));
    }

    private static Object listCompanies(Req r, Store st, boolean deliveryOnly) {
        String text = fold(r.q("name", "q", "query", "search"));
        List<String> categories = split(r.q("categories", "cozinha", "cooking")), badges = split(r.q("badges", "destaques"));
        List<String> payments = split(r.q("payment_methods", "pagamento"));
        String type = fold(r.q("type", "verticais"));
        boolean pickup = "true".equalsIgnoreCase(r.q("pickup"));
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject c : nearby(r, st)) {
            if (deliveryOnly && !st.deliversTo(c, Store.distanceKm(c, r.qNum("lat"), r.qNum("lng"))) || pickup && !bool(c, "can_pickup", false)) continue;
            if (!type.isEmpty() && !type.equals(fold("todos")) && !fold(str(c, "company_type")).equals(type)) continue;
            if (!text.isEmpty() && !searchText(c).contains(text)) continue;
            if (!categories.isEmpty() && strs(c, "categories").stream().map(CatalogRoutes::fold).noneMatch(categories::contains)) continue;
            if (!badges.isEmpty() && badgeNames(st, c).stream().noneMatch(badges::contains)) continue;
            if (!payments.isEmpty() && objs(c, "payment_methods").stream().map(p -> fold(str(p, "name"))).noneMatch(payments::contains)) continue;
            matching.add(c);
        }
        String sort = r.q("sort") == null ? null : r.q("sort").replace('-', '_');
        if (sort != null && List.of("score", "delivery_time", "delivery_fee", "minimum_order_price").contains(sort)) {
            Comparator<JsonObject> by = Comparator.comparingDouble(c -> num(c, sort, 0));
            matching.sort("score".equals(sort) ? by.reversed() : by);
        }
        matching.sort(Comparator.comparing(c -> !bool(c, "is_online", true)));  // stable: open stores first
        boolean couponCount = "true".equalsIgnoreCase(r.recorded().header("X-DM-is-coupon-count-enabled"));
        List<JsonObject> data = new ArrayList<>();
        for (JsonObject c : matching) data.add(st.companyJson(c, r.qNum("lat"), r.qNum("lng"), couponCount));
        JsonObject page = page(r, st, data, "from", "limit");
        return obj("total_count", page.get("total_count"), "data", page.get("data"));
    }

    private static String searchText(JsonObject c) {
        return fold(str(c, "name", "") + " " + str(c, "description", "") + " " + String.join(" ", strs(c, "categories")) + " "
                + String.join(" ", objs(c, "products").stream().map(p -> str(p, "name", "")).toList()));
    }

    private static List<String> badgeNames(Store st, JsonObject c) {
        List<String> out = new ArrayList<>();
        for (JsonObject b : objs(c, "badges")) {
            String id = str(b, "campaign_id");
            out.add(fold(id));
            for (JsonObject camp : st.campaigns) if (str(camp, "id").equals(id)) out.add(fold(str(camp, "name")));
        }
        return out;
    }

    private static JsonObject filters(Req r, Store st) {
        Set<String> categories = new LinkedHashSet<>(), badges = new LinkedHashSet<>(), types = new LinkedHashSet<>();
        Set<String> delivery = new LinkedHashSet<>(), online = new LinkedHashSet<>();
        for (JsonObject c : nearby(r, st)) {
            categories.addAll(strs(c, "categories"));
            types.add(str(c, "company_type", "Restaurante"));
            for (JsonObject b : objs(c, "badges")) {
                for (JsonObject camp : st.campaigns) if (str(camp, "id").equals(str(b, "campaign_id"))) badges.add(str(camp, "name"));
            }
            for (JsonObject p : objs(c, "payment_methods")) ("online".equals(str(p, "type")) ? online : delivery).add(str(p, "name"));
        }
        return obj("categories", named(categories), "badges", named(badges),
                "payment_methods", obj("delivery", named(delivery), "online", named(online)), "types", named(types));
    }

    private static JsonArray named(Set<String> names) {
        JsonArray a = new JsonArray();
        for (String n : names) a.add(obj("name", n));
        return a;
    }

    /** A company as the company screen reads it (models.company.newCompany.CompanyDM); distance in metres. */
    static JsonObject companyDetail(Req r, Store st, JsonObject c) {
        Double lat = r.qNum("lat"), lng = r.qNum("lng");
        JsonObject j = pick(c, "uuid", "name", "description", "phone", "image", "score", "delivery_time", "cooking_time",
                "minimum_order_price", "is_online", "can_pickup", "company_type");
        j.addProperty("slug", str(c, "uuid"));
        j.add("header_message", null);
        j.add("address", companyAddress(c));
        j.addProperty("formatted_address", str(c, "address", "") + (str(c, "city") == null ? "" : ", " + str(c, "city")));
        j.addProperty("distance", Math.round(Store.distanceKm(c, lat, lng) * 1000));
        j.addProperty("is_favorite", false);
        List<JsonObject> badges = new ArrayList<>();
        for (JsonObject b : objs(c, "badges")) {
            JsonObject camp = null;
            for (JsonObject x : st.campaigns) if (str(x, "id").equals(str(b, "campaign_id"))) camp = x;
            badges.add(obj("campaign_id", str(b, "campaign_id"), "name", str(camp, "name"), "description", str(camp, "description"),
                    "badge_image_url", str(b, "badge_image_url"), "end_date", str(camp, "end_date")));
        }
        j.add("badges", el(badges));
        List<JsonObject> methods = new ArrayList<>();
        for (JsonObject p : objs(c, "payment_methods")) methods.add(obj("id", str(p, "id"), "name", str(p, "name"), "type", str(p, "type"), "cards", null));
        List<JsonObject> forms = new ArrayList<>();
        if (bool(c, "delivers", true)) forms.add(obj("type", "DELIVERY", "payment_methods", methods));
        if (bool(c, "can_pickup", false)) forms.add(obj("type", "PICKUP", "payment_methods", methods));
        j.add("delivery_forms", el(forms));
        j.add("payment_methods", el(methods));
        List<JsonObject> categories = new ArrayList<>();
        for (String name : strs(c, "categories")) categories.add(obj("id", categories.size() + 1, "name", name));
        j.add("categories", el(categories));
        j.add("schedule", c.has("schedule") ? c.get("schedule").deepCopy() : new JsonArray());
        // The caller's own addresses that the company delivers to, each with the fee (none without a login).
        List<JsonObject> prices = new ArrayList<>();
        if (r.user() != null) {
            for (JsonObject a : r.user().addresses) {
                if (st.deliversTo(c, Store.distanceKm(c, num(a, "lat"), num(a, "lng")))) {
                    prices.add(obj("id", integer(a, "id"), "address", a.deepCopy(), "price", num(c, "delivery_fee", 0)));
                }
            }
        }
        j.add("delivery_prices", el(prices));
        j.addProperty("product_suggestions", false);
        return j;
    }

    /** The seed's one-line address ("Rua Augusta, 500 - Consolação") and city as CompanyAddressDM. */
    private static JsonObject companyAddress(JsonObject c) {
        String[] streetRest = str(c, "address", "").split(",", 2);
        String[] numberDistrict = (streetRest.length > 1 ? streetRest[1] : "").split(" - ", 2);
        return obj("street", streetRest[0].trim(), "number", numberDistrict[0].trim(), "complement", null, "reference", null,
                "city", str(c, "city"), "district", numberDistrict.length > 1 ? numberDistrict[1].trim() : null, "cep", null,
                "state_name", null, "state_acronym", null, "lat", str(c, "lat"), "lng", str(c, "lng"));
    }

    /** The company's products grouped by category, groups and products in seed order (models.ProductGroup). */
    private static List<JsonObject> productGroups(JsonObject c) {
        Map<String, List<JsonObject>> byCategory = new LinkedHashMap<>();
        for (JsonObject p : objs(c, "products")) {
            List<JsonObject> sizes = new ArrayList<>();
            for (JsonObject s : objs(p, "sizes")) {
                sizes.add(obj("name", str(s, "name"), "price_id", integer(s, "price_id"), "price", num(s, "price"),
                        "original_price", num(s, "original_price"), "description", str(s, "description"), "promo_id", integer(s, "promo_id")));
            }
            if (sizes.isEmpty()) sizes.add(obj("name", null, "price_id", null, "price", num(p, "price"), "original_price", num(p, "original_price")));
            byCategory.computeIfAbsent(str(p, "category", "Outros"), k -> new ArrayList<>()).add(obj("id", integer(p, "id"),
                    "name", str(p, "name"), "description", str(p, "description"), "image", str(p, "image"),
                    "size_options", obj("label", sizes.size() > 1 ? "Tamanho" : null, "sizes", sizes),
                    "has_beverage", bool(p, "has_beverage", false), "category", str(p, "category"), "style", null));
        }
        List<JsonObject> groups = new ArrayList<>();
        byCategory.forEach((name, products) -> groups.add(obj("name", name, "products", products, "style", null)));
        return groups;
    }

    /** Reviews of this company's orders, newest first, then its seeded evaluations (models.evaluation.EvaluationDM). */
    private static List<JsonObject> evaluations(Store st, JsonObject c) {
        List<JsonObject> out = new ArrayList<>();
        for (Store.Order o : st.orders.values()) {
            if (o.review != null && str(c, "uuid").equals(str(o.review, "company_id"))) out.add(0, o.review.deepCopy());
        }
        for (JsonObject e : objs(c, "evaluations")) {
            JsonObject j = e.deepCopy();
            j.addProperty("company_id", str(c, "uuid"));
            if (!j.has("score")) j.addProperty("score", round2((num(e, "score_order", 0) + num(e, "score_company", 0)) / 2));
            if (!j.has("reply")) j.add("reply", null);
            out.add(j);
        }
        return out;
    }

    /** Whether the company delivers to lat/lng (delivers, and within its delivery_radius_km), its fee and time. */
    private static JsonObject availableDelivery(Req r, Store st, JsonObject c) {
        double km = Store.distanceKm(c, r.qNum("lat"), r.qNum("lng"));
        boolean available = st.deliversTo(c, km);
        return obj("available", available, "price", available ? num(c, "delivery_fee", 0) : null,
                "delivery_time", available ? num(c, "delivery_time") : null, "distance", round2(km));
    }

    static JsonObject menu(JsonObject p, JsonObject company) {
        JsonObject j = pick(p, "id", "name", "description", "image", "image_cover", "has_beverage", "price", "original_price",
                "sizes", "groups", "subgroups", "items");
        j.add("company", obj("id", str(company, "uuid"), "uuid", str(company, "uuid"), "name", str(company, "name"),
                "is_online", bool(company, "is_online", true)));
        return j;
    }

    private static Object campaignProducts(Req r, Store st) {
        JsonObject campaign = null;
        for (JsonObject c : st.campaigns) if (str(c, "id").equals(r.var("campaign_id"))) campaign = c;
        if (campaign == null) throw ApiException.notFound("Campanha " + r.var("campaign_id"));
        List<JsonObject> near = nearby(r, st);
        List<JsonObject> data = new ArrayList<>();
        for (String pid : strs(campaign, "products")) {
            JsonObject p = st.products.get(Integer.valueOf(pid));
            JsonObject c = p == null ? null : st.productCompany.get(Integer.valueOf(pid));
            if (c == null || !near.contains(c)) continue;
            JsonObject size = objs(p, "sizes").isEmpty() ? null : objs(p, "sizes").get(0);
            data.add(obj("id", integer(p, "id"), "size_id", size == null ? null : integer(size, "price_id"), "name", str(p, "name"),
                    "image", str(p, "image"), "price", size == null ? num(p, "price") : num(size, "price"),
                    "original_price", size == null ? num(p, "original_price") : num(size, "original_price"),
                    "has_beverage", bool(p, "has_beverage", false), "category", str(p, "category"),
                    "company", obj("uuid", str(c, "uuid"), "name", str(c, "name"), "score", num(c, "score"),
                            "delivery_time", num(c, "delivery_time"), "is_online", bool(c, "is_online", true))));
        }
        JsonObject out = page(r, st, data, "from", "limit");
        out.add("badge", pick(campaign, "id", "name", "description", "type", "image", "end_date"));
        return out;
    }

    private static JsonObject home(Req r, Store st) {
        List<JsonObject> near = nearby(r, st);
        Double lat = r.qNum("lat"), lng = r.qNum("lng");
        List<JsonObject> headers = new ArrayList<>(), sections = new ArrayList<>();
        headers.add(section("verticals-carousel", null, objs(st.home, "verticals")));
        if (!objs(st.home, "banners").isEmpty()) sections.add(section("banner-carousel", null, obj("aspect_ratio", 2.5, "banners", objs(st.home, "banners"))));
        if (r.user() != null) {
            Set<JsonObject> seen = new LinkedHashSet<>();
            for (Store.Order o : st.orders.values()) if (o.owner.equals(r.user().email)) seen.add(st.companies.get(str(o(o.data, "company"), "id")));
            List<JsonObject> last = new ArrayList<>();
            for (JsonObject c : seen) last.add(obj("image_url", str(c, "image"), "company_id", str(c, "uuid"), "name", str(c, "name")));
            if (!last.isEmpty()) sections.add(section("last-store-carousel", "Peça de novo", last));
        }
        List<JsonObject> stores = new ArrayList<>(), products = new ArrayList<>();
        for (JsonObject c : near) {
            double fee = num(c, "delivery_fee", 0);
            int time = (int) num(c, "delivery_time", 0);
            stores.add(obj("company_id", str(c, "uuid"), "image_url", str(c, "image"), "name", str(c, "name"),
                    "category", strs(c, "categories").isEmpty() ? null : strs(c, "categories").get(0),
                    "delivery_price", fee == 0 ? "Grátis" : brl(fee),
                    "distance", String.format(Locale.forLanguageTag("pt-BR"), "%.1f km", Store.distanceKm(c, lat, lng)),
                    "delivery_time", obj("value", time + "-" + (time + 10) + " min", "icon", "clock"),
                    "tags", bool(c, "is_online", true) ? List.of() : List.of(obj("title", "Fechada", "icon", null, "tint_color", "#FFFFFF", "background_color", "#757575")),
                    "feature_icon", null));
            for (JsonObject p : objs(c, "products")) {
                if (!bool(c, "is_online", true) || num(p, "original_price") == null) continue;
                products.add(obj("product_id", integer(p, "id"), "image_url", str(p, "image"), "name", str(p, "name"),
                        "company_name", str(c, "name"), "original_price", brl(num(p, "original_price")), "price", brl(num(p, "price", 0)), "tags", List.of()));
            }
        }
        sections.add(section("store-carousel", "Lojas perto de você", stores));
        if (!products.isEmpty()) sections.add(section("product-carousel", "Ofertas", products));
        JsonObject fab = o(st.home, "floating_button");
        return obj("headers", headers, "sections", sections, "floating_button",
                fab == null ? null : section("floating-button", null, fab));
    }

    /** One home component; "type" names its subclass of RemoteHomeComponent. */
    private static JsonObject section(String type, String title, Object data) {
        return obj("type", type, "component_id", type, "section_header", title == null ? null : obj("title", title), "data", data);
    }

    /** The campaigns of the stores within range of lat/lng (of the type asked, "Todos" for all) as banners, and those stores' badges. */
    private static JsonObject badges(Req r, Store st) {
        String type = fold(r.q("type"));
        JsonArray banners = new JsonArray(), badges = new JsonArray();
        Set<String> campaigns = new LinkedHashSet<>();
        for (JsonObject company : nearby(r, st)) {
            if (!type.isEmpty() && !type.equals(fold("todos")) && !fold(str(company, "company_type")).equals(type)) continue;
            for (JsonObject b : objs(company, "badges")) {
                badges.add(b);
                campaigns.add(str(b, "campaign_id"));
            }
        }
        for (JsonObject c : st.campaigns) {
            if (!campaigns.contains(str(c, "id"))) continue;
            banners.add(obj("campaign_id", str(c, "id"), "name", str(c, "name"), "description", str(c, "description"),
                    "badge_image_url", str(c, "image"), "end_date", str(c, "end_date")));
        }
        return obj("banners", banners, "badges", badges);
    }
}
