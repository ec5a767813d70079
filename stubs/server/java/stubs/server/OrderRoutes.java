// Stand-in for the app's backend, written for tests and local runs: carts, checkout, orders and their reviews.
package stubs.server;

import static stubs.server.Json.*;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import stubs.server.StubServer.ApiException;
import stubs.server.StubServer.Reply;
import stubs.server.StubServer.Req;

final class OrderRoutes {
    private OrderRoutes() {}

    private static final List<String> PIX_STAGES = List.of("WAITING_PAYMENT", "WAITING_COMPANY", "CONFIRMED", "READY", "DELIVERED");
    private static final Map<String, String> STAGE_TITLES = Map.of("WAITING_COMPANY", "Pagamento aprovado", "CONFIRMED", "Pedido confirmado",
            "READY", "Pedido pronto", "DELIVERED", "Pedido entregue");
    private static final Map<String, String> PAYMENT_TITLES = Map.of("ONLINE", "Cartão de crédito", "PIX", "Pix", "MONEY", "Dinheiro", "MACHINE", "Cartão na entrega");

    /** A priced cart or checkout: what the app's cart and order DTOs are built from. */
    private record Quote(JsonObject company, Store.Priced priced, String delivery, String payment, JsonObject coupon,
                         double fee, double discount, double total, List<JsonObject> errors, String blocker) {}

    static void register(StubServer s) {
        Store st = s.store;
        // CartApi.createCart: checkout.remote.model.CartDto -> CartResponseDto
        s.on("POST", "carts", r -> cart(r, st));
        // CartApi.checkout: checkout.remote.model.CheckoutDto -> CheckoutResponseDto {id}
        s.on("POST", "checkout", r -> checkout(r, st));
        // OrderApi: RemoteOrderItem list, RemoteOrder, RemoteOrderReview, RemoteOrderResume, RemoteLiveActivityToken
        // The yearly retrospective (retroapi/RetrospectiveRemoteApi -> app.retrospective.data.RemoteUserRetro): the
        // user's figures from their orders fill the animations' text layers named by the variables' keys; the
        // animations are Lottie files this server serves.
        s.on("GET", "users/me/retrospective", r -> {
            List<Store.Order> mine = st.orders.values().stream().filter(o -> o.owner.equals(r.user().email)).toList();
            if (mine.isEmpty()) throw ApiException.notFound("Retrospectiva");
            Map<String, Integer> byCompany = new LinkedHashMap<>();
            double spent = 0;
            for (Store.Order o : mine) {
                byCompany.merge(str(o(o.data, "company"), "name"), 1, Integer::sum);
                spent += num(o(o.data, "payment"), "total", 0);
            }
            String favourite = byCompany.entrySet().stream().max(Map.Entry.comparingByValue()).orElseThrow().getKey();
            String files = r.baseUrl() + "retrospective/animations/";
            return obj("variables", obj("orders_count", String.valueOf(mine.size()), "favorite_company", favourite,
                            "total_spent", String.format(java.util.Locale.ROOT, "R$ %.2f", spent)),
                    "stories", List.of(obj("name", "orders", "url", files + "orders.json"), obj("name", "favorite", "url", files + "favorite.json")),
                    "intro_animation", files + "intro.json", "much_plus_animation", files + "much_plus.json",
                    "ending_animation", files + "ending.json", "summaries", List.of(obj("name", "summary", "url", files + "summary.json")),
                    "coupon_package_id", st.packages.isEmpty() ? null : str(st.packages.get(0), "id"));
        });
        // One solid shape a second long: the same small Lottie file under every name.
        s.on("GET", "retrospective/animations/{name}", r -> obj("v", "5.7.4", "fr", 30, "ip", 0, "op", 30, "w", 360, "h", 640,
                "nm", r.var("name"), "layers", List.of(obj("ty", 1, "ind", 1, "ip", 0, "op", 30, "st", 0, "sw", 360, "sh", 640,
                        "sc", "#d32f2f", "ks", obj("o", obj("a", 0, "k", 100), "p", obj("a", 0, "k", List.of(180, 320, 0)),
                                "a", obj("a", 0, "k", List.of(180, 320, 0)), "s", obj("a", 0, "k", List.of(100, 100, 100)),
                                "r", obj("a", 0, "k", 0))))));
        s.on("GET", "users/me/orders", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (Store.Order o : st.orders.values()) {
                String method = str(o(o(o.data, "payment"), "payment_form"), "method");
                boolean match = o.owner.equals(r.user().email) && List.of("status", "stage", "payment.payment_form.method").stream()
                        .allMatch(k -> r.q(k) == null || r.q(k).equals(k.startsWith("payment") ? method : str(o.data, k)));
                if (match) list.add(0, o.data.deepCopy());
            }
            int offset = Math.max(0, r.qInt("offset", 0)), limit = Math.max(1, r.qInt("limit", st.setting("page_size", 20)));
            return new ArrayList<>(list.subList(Math.min(offset, list.size()), Math.min(offset + limit, list.size())));
        });
        s.on("GET", "users/me/orders/{order_id}", r -> poll(order(r, st), st).deepCopy());
        s.on("GET", "users/me/orders/{order_id}/resume", r -> {
            JsonObject o = poll(order(r, st), st);
            JsonObject payment = o(o, "payment");
            return obj("_id", str(o, "id"), "status", str(o, "status"), "stage", str(o, "stage"),
                    "company", obj("name", str(o(o, "company"), "name")),
                    "payment", obj("payment_form", obj("pix", o(o(payment, "payment_form"), "pix"))),
                    "cancellation_description", str(o, "cancellation_description"));
        });
        // EvaluationApi / OrderApi.getOrderReview: br.com.jalvirel.gastro.models.evaluation.old.Evaluation, RemoteOrderReview
        s.on("GET", "users/me/orders/{order_id}/review", r -> {
            Store.Order o = order(r, st);
            if (o.review == null) throw ApiException.notFound("Avaliação do pedido " + r.var("order_id"));
            return o.review;
        });
        s.on("POST", "users/me/orders/{order_id}/review", r -> {
            Store.Order o = order(r, st);
            JsonObject body = r.json();
            if (!"CLOSED".equals(str(o.data, "status"))) throw ApiException.invalid("O pedido ainda não foi entregue");
            if (o.review != null) throw ApiException.invalid("Este pedido já foi avaliado");
            double order = num(body, "score_order", 0), company = num(body, "score_company", num(body, "score", 0));
            if (order < 1 || order > 5 || company < 1 || company > 5) throw ApiException.invalid("Dê notas de 1 a 5");
            o.review = obj("id", st.nextId("rev"), "company_id", str(o(o.data, "company"), "id"), "score_order", order,
                    "score_company", company, "score", round2((order + company) / 2), "date", Json.at(0),
                    "description", str(body, "description"), "consumer", obj("name", str(r.user().profile, "first_name")), "reply", null);
            o.data.add("evaluation_info", obj("evaluable", false));
            return new Reply(201, o.review);
        });
        s.on("POST", "users/me/orders/{order_id}/live-activities-token", r -> {
            Store.Order o = order(r, st);
            String token = str(r.json(), "token");
            if (token == null || token.isBlank()) throw ApiException.invalid("token é obrigatório");
            o.liveActivityToken = token;
            return new JsonObject();
        });
    }

    private static Store.Order order(Req r, Store st) {
        Store.Order o = st.orders.get(r.var("order_id"));
        if (o == null || !o.owner.equals(r.user().email)) throw ApiException.notFound("Pedido " + r.var("order_id"));
        return o;
    }

    private static Quote quote(Store st, JsonObject company, List<JsonObject> products, String delivery, Integer addressId,
                               String payment, String cardId, JsonObject couponRef, Store.User user) {
        Store.Priced priced = st.price(company, products);
        List<JsonObject> errors = new ArrayList<>(priced.errors());
        String method = delivery != null ? delivery : bool(company, "delivers", true) ? "DELIVERY" : "PICKUP";
        double fee = Store.deliveryFee(company, method, priced.subtotal());
        JsonObject coupon = null;
        double discount = 0;
        if (couponRef != null && (str(couponRef, "id") != null || str(couponRef, "code") != null)) {
            coupon = st.coupon(str(couponRef, "id") != null ? str(couponRef, "id") : str(couponRef, "code"));
            String problem = coupon == null ? "Cupom não encontrado"
                    : st.couponProblem(coupon, user, str(company, "uuid"), priced.subtotal(), payment, method);
            if (problem != null) {
                errors.add(obj("name", "coupon", "code", "COUPON_INVALID", "message", problem));
                coupon = null;
            } else {
                discount = Store.couponDiscount(coupon, priced.subtotal(), fee);
            }
        }
        double total = round2(Math.max(0, priced.subtotal() + fee - discount));
        String blocker = null;
        if (priced.lines().isEmpty()) blocker = "Adicione produtos ao carrinho";
        else if (!bool(company, "is_online", true)) blocker = "A loja está fechada no momento";
        else if (priced.subtotal() < num(company, "minimum_order_price", 0)) blocker = "O pedido mínimo desta loja é " + brl(num(company, "minimum_order_price", 0));
        else if ("DELIVERY".equals(method) && !bool(company, "delivers", true)) blocker = "Esta loja não faz entregas";
        else if ("PICKUP".equals(method) && !bool(company, "can_pickup", false)) blocker = "Esta loja não aceita retirada";
        else if ("DELIVERY".equals(method) && (addressId == null || user == null || user.addresses.stream().noneMatch(a -> addressId.equals(integer(a, "id"))))) blocker = "Escolha um endereço de entrega";
        else if ("DELIVERY".equals(method) && user.addresses.stream().noneMatch(a -> addressId.equals(integer(a, "id"))
                && st.deliversTo(company, Store.distanceKm(company, num(a, "lat"), num(a, "lng"))))) blocker = "Este endereço está fora da área de entrega da loja";
        else if (payment == null) blocker = "Escolha uma forma de pagamento";
        else if (!Store.paymentTypes(company).contains(payment)) blocker = "Esta loja não aceita " + PAYMENT_TITLES.getOrDefault(payment, payment);
        else if ("ONLINE".equals(payment) && (cardId == null || user == null || user.cards.stream().noneMatch(c -> cardId.equals(str(c, "_id"))))) blocker = "Escolha um cartão";
        else if ("MACHINE".equals(payment) && machineBrand(company, cardId) == null) blocker = cardId == null ? "Escolha a bandeira do cartão" : "Esta loja não aceita esta bandeira na entrega";
        return new Quote(company, priced, method, payment, coupon, fee, discount, total, errors, blocker);
    }

    /** The card brand (by id) that the store takes on its card machine: a delivery payment method other than cash. */
    private static JsonObject machineBrand(JsonObject company, String brandId) {
        for (JsonObject p : objs(company, "payment_methods")) {
            if ("delivery".equals(str(p, "type")) && !"Dinheiro".equals(str(p, "name")) && str(p, "id").equals(brandId)) return p;
        }
        return null;
    }

    private static List<JsonObject> lineItems(Quote q) {
        List<JsonObject> items = new ArrayList<>();
        items.add(obj("type", "DELIVERY", "title", "PICKUP".equals(q.delivery()) ? "Retirada" : "Taxa de entrega", "amount", q.fee(),
                "value", q.fee() == 0 ? "Grátis" : brl(q.fee()), "color", q.fee() == 0 ? "#2E7D32" : null, "description", null, "info", null));
        if (q.coupon() != null) {
            items.add(obj("type", "COUPON", "title", "Cupom " + str(q.coupon(), "code"), "amount", -q.discount(),
                    "value", "- " + brl(q.discount()), "color", "#2E7D32", "description", str(q.coupon(), "description"), "info", null));
        }
        return items;
    }

    private static Object cart(Req r, Store st) {
        JsonObject body = r.json();
        List<JsonObject> products = objs(body, "products");
        String companyId = str(o(body, "company"), "id");
        JsonObject company = companyId != null ? st.company(companyId)
                : products.isEmpty() ? null : st.productCompany.get(integer(products.get(0), "id"));
        if (company == null) throw ApiException.invalid("Informe a loja ou os produtos do carrinho");
        JsonObject dm = o(body, "delivery_method"), pm = o(body, "payment_method");
        Quote q = quote(st, company, products, str(dm, "method"), integer(o(dm, "delivery"), "address_id"), str(pm, "method"),
                str(o(pm, "MACHINE".equals(str(pm, "method")) ? "machine" : "card"), "MACHINE".equals(str(pm, "method")) ? "brand_id" : "id"), o(body, "coupon"), r.user());
        String id = str(body, "id") != null && st.carts.containsKey(str(body, "id")) ? str(body, "id") : st.nextId("cart");

        List<JsonObject> deliveryMethods = List.of(
                obj("type", "DELIVERY", "is_enabled", bool(company, "delivers", true), "is_selected", "DELIVERY".equals(q.delivery()),
                        "title", "Entrega", "description", (int) num(company, "delivery_time", 0) + " min"),
                obj("type", "PICKUP", "is_enabled", bool(company, "can_pickup", false), "is_selected", "PICKUP".equals(q.delivery()),
                        "title", "Retirada", "description", str(company, "address")));
        List<JsonObject> paymentMethods = new ArrayList<>();
        for (String type : List.of("ONLINE", "PIX", "MONEY", "MACHINE")) {
            List<JsonObject> options = new ArrayList<>();
            if (type.equals("MACHINE")) {
                for (JsonObject p : objs(company, "payment_methods")) {
                    if ("delivery".equals(str(p, "type")) && !"Dinheiro".equals(str(p, "name"))) options.add(obj("brand_id", integer(p, "id"), "description", str(p, "name")));
                }
            }
            paymentMethods.add(obj("type", type, "is_enabled", Store.paymentTypes(company).contains(type), "is_selected", type.equals(q.payment()),
                    "is_new", false, "title", PAYMENT_TITLES.get(type), "description", null, "options", options));
        }
        List<JsonObject> suggestions = new ArrayList<>();
        for (JsonObject p : objs(company, "products")) {
            boolean inCart = q.priced().lines().stream().anyMatch(l -> integer(l, "id").equals(integer(p, "id")));
            if (!inCart && suggestions.size() < 3) suggestions.add(pick(p, "id", "name", "description", "image", "price"));
        }
        Double freeAbove = num(company, "free_delivery_above");
        JsonObject couponRef = q.coupon() == null ? null : obj("id", str(q.coupon(), "id"), "code", str(q.coupon(), "code"));
        // The saved card paying for the cart comes back with what the app shows of it.
        JsonObject payCard = o(pm, "card");
        if (payCard != null && r.user() != null) {
            for (JsonObject c : r.user().cards) {
                if (str(c, "_id").equals(str(payCard, "id"))) {
                    payCard.addProperty("last_four_digits", str(c, "last_four_digits"));
                    payCard.addProperty("name", str(c, "name"));
                }
            }
        }
        JsonObject data = obj("sub_total", q.priced().subtotal(), "total", q.total(), "products", q.priced().lines(),
                "line_items", lineItems(q),
                "checkout_button", obj("is_enabled", q.blocker() == null, "reason", q.blocker() == null ? null
                        : obj("message", q.blocker(), "info", obj("title", "Não dá para finalizar ainda", "message", q.blocker()))),
                "coupon", obj("is_enabled", true, "code", str(q.coupon(), "code"), "type", str(q.coupon(), "type"),
                        "much_plus", obj("is_visible", false, "count", 0)),
                "delivery_methods", deliveryMethods, "payment_methods", paymentMethods, "product_suggestions", suggestions,
                "free_delivery_info", freeAbove == null ? null : obj("progress", (float) Math.min(1, q.priced().subtotal() / freeAbove),
                        "target_amount", freeAbove, "missing_amount", round2(Math.max(0, freeAbove - q.priced().subtotal()))),
                "invoice_document", obj("is_required", false, "document_number", str(body, "invoice_document")));
        JsonObject cart = obj("id", id, "data", data,
                "options", obj("company", obj("id", str(company, "uuid"), "name", str(company, "name"), "city", str(company, "city"),
                        "category", strs(company, "categories").stream().findFirst().orElse(null)), "coupon", couponRef, "delivery_method", dm, "payment_method", pm,
                        "invoice_document", str(body, "invoice_document")),
                "errors", q.errors(), "ab_tests", obj("service_fee_variant", null));
        st.carts.put(id, cart);
        return cart;
    }

    private static Object checkout(Req r, Store st) {
        Store.User user = r.requireUser();
        JsonObject body = r.json();
        JsonObject company = st.company(str(body, "company_uuid"));
        JsonObject df = o(body, "delivery_form"), pf = o(body, "payment_form"), card = o(pf, "card");
        String cardId = str(card, "card_id") != null ? str(card, "card_id") : str(card, "id");
        Quote q = quote(st, company, objs(body, "products"), str(df, "method"), integer(df, "address_id"), str(pf, "method"), cardId, o(body, "coupon"), user);
        if (!q.errors().isEmpty()) throw ApiException.invalid(str(q.errors().get(0), "message"));
        if (q.blocker() != null) throw ApiException.invalid(q.blocker());
        Double change = num(pf, "change");
        if ("MONEY".equals(q.payment()) && change != null && change > 0 && change < q.total()) throw ApiException.invalid("O troco deve ser maior que o total de " + brl(q.total()));
        if (q.coupon() != null) q.coupon().addProperty("counter", (int) num(q.coupon(), "counter", 0) + 1);
        JsonObject owned = q.coupon() == null ? null : user.packageCoupons.get(str(q.coupon(), "id"));
        if (owned != null) owned.addProperty("left", integer(owned, "left") - 1);

        String id = st.nextId("ord");
        List<String> stages = "PIX".equals(q.payment()) ? PIX_STAGES : PIX_STAGES.subList(1, PIX_STAGES.size());
        JsonObject pix = "PIX".equals(q.payment()) ? CatalogRoutes.pix(r, id) : null;
        JsonObject couponInfo = q.coupon() == null ? null : obj("code", str(q.coupon(), "code"), "discount", q.discount());
        JsonObject cardInfo = "ONLINE".equals(q.payment()) ? UserRoutes.cardJson(UserRoutes.card(user, cardId)) : null;
        JsonObject address = null;
        for (JsonObject a : user.addresses) if ("DELIVERY".equals(q.delivery()) && integer(a, "id").equals(integer(df, "address_id"))) address = a;
        List<JsonObject> products = new ArrayList<>();
        for (JsonObject line : q.priced().lines()) {
            Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
            for (JsonObject item : objs(line, "items")) groups.computeIfAbsent(str(item, "group"), g -> new ArrayList<>()).add(pick(item, "id", "name", "price", "quantity"));
            List<JsonObject> additionals = new ArrayList<>();
            groups.forEach((name, items) -> additionals.add(obj("name", name, "items", items)));
            products.add(obj("id", integer(line, "id"), "name", str(line, "name"), "comment", str(line, "comment"),
                    "quantity", integer(line, "quantity"), "additionals", additionals, "total_item_price", num(line, "total_price")));
        }
        List<JsonObject> lineItems = new ArrayList<>();
        for (JsonObject li : lineItems(q)) lineItems.add(pick(li, "type", "title", "amount", "color"));
        int minutes = (int) num(company, "delivery_time", 40);
        JsonObject data = obj("id", id, "code", String.valueOf(1000 + st.orders.size() + 1), "created_at", Json.at(0),
                "ready_at", null, "confirmed_at", null, "concluded_at", null, "estimated_date", Json.at(minutes),
                "status", "OPENED", "stage", stages.get(0),
                "company", obj("id", str(company, "uuid"), "name", str(company, "name"), "image", str(company, "image"),
                        "phone", str(company, "phone"), "confirmation_date", Json.at(10)),
                "payment", obj("id", st.nextId("pay"), "total", q.total(), "total_price", q.total(), "type", q.payment(),
                        "name", PAYMENT_TITLES.get(q.payment()), "coupon", couponInfo,
                        "method", obj("type", q.payment(), "amount", change != null && change > 0 ? change : q.total(),
                                "details", obj("machine_name", "MACHINE".equals(q.payment()) ? str(machineBrand(company, cardId), "name") : null,
                                        "online_name", cardInfo == null ? null : str(cardInfo, "name")), "pix", pix),
                        "payment_form", obj("method", q.payment(), "change", change, "pix", pix, "card", cardInfo)),
                "products", products, "cancellation_reason", null, "cancellation_description", null, "refund_description", null,
                "delivery_form", obj("method", q.delivery(), "estimated_time", minutes, "price", q.fee(),
                        "address", address == null ? str(company, "address") : str(address, "formatted"),
                        "lat", num(address == null ? company : address, "lat"), "lng", num(address == null ? company : address, "lng")),
                "tracking_info", obj("tracking_uuid", "trk-" + id), "evaluation_info", obj("evaluable", false),
                "line_items", lineItems, "invoice_document_number", str(body, "invoice_document_number"));
        st.orders.put(id, new Store.Order(user.email, data, stages));
        st.notify(user.email, id, "Pedido recebido", str(company, "name") + " recebeu o seu pedido");
        return new Reply(201, obj("id", id));
    }

    /** Answers with the order as it is now, then moves it one stage on (an unpaid Pix order waits for the bank's notice). */
    private static JsonObject poll(Store.Order o, Store st) {
        JsonObject now = o.data.deepCopy();
        if (o.step >= o.stages.size() - 1 || !"OPENED".equals(str(o.data, "status"))) return now;
        if ("WAITING_PAYMENT".equals(o.stages.get(o.step))) return now;
        advance(o, st);
        return now;
    }

    /**
     * The bank's notice on an order's Pix charge: paid moves it on to the store; refused or expired cancels it the
     * way the app reads a failed charge (status CANCELED, reason PAYMENT_PROCESS or TIME_OUT).
     */
    static void bankNotice(Store st, Store.Order o, String status) {
        if (!"OPENED".equals(str(o.data, "status")) || !"WAITING_PAYMENT".equals(o.stages.get(o.step))) {
            throw ApiException.invalid("O pedido " + str(o.data, "id") + " não espera pagamento");
        }
        if (status.equals("paid")) {
            advance(o, st);
            return;
        }
        boolean refused = status.equals("refused");
        o.data.addProperty("status", "CANCELED");
        o.data.addProperty("concluded_at", Json.at(0));
        o.data.addProperty("cancellation_reason", refused ? "PAYMENT_PROCESS" : "TIME_OUT");
        o.data.addProperty("cancellation_description", refused ? "O banco recusou o pagamento Pix" : "O prazo do pagamento Pix acabou");
        o.data.addProperty("refund_description", "Nenhum valor foi cobrado");
        st.notify(o.owner, str(o.data, "id"), "Pedido cancelado", str(o.data, "cancellation_description"));
    }

    private static void advance(Store.Order o, Store st) {
        String next = o.stages.get(++o.step);
        st.notify(o.owner, str(o.data, "id"), STAGE_TITLES.get(next), str(o(o.data, "company"), "name"));
        o.data.addProperty("stage", next);
        switch (next) {
            case "CONFIRMED" -> o.data.addProperty("confirmed_at", Json.at(0));
            case "READY" -> o.data.addProperty("ready_at", Json.at(0));
            case "DELIVERED" -> {
                o.data.addProperty("status", "CLOSED");
                o.data.addProperty("concluded_at", Json.at(0));
                o.data.add("evaluation_info", obj("evaluable", o.review == null));
            }
            default -> { }
        }
    }
}
