// Stand-in for the app's backend, written for tests and local runs: sign-in and sign-up, the profile and phone,
// the user's addresses, location and cards.
package stubs.server;

import static stubs.server.Json.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import stubs.server.StubServer.ApiException;
import stubs.server.StubServer.Handler;
import stubs.server.StubServer.Reply;
import stubs.server.StubServer.Req;

final class UserRoutes {
    private UserRoutes() {}

    // Auth paths as the app's legacy service app/service/AuthService.kt declares them (the paths are the app's
    // choice, not seen in any first-commit file): signInByEmail(EmailRequest {email}) -> SessionResponse with
    // hash_user; authenticateEmail(CodeHashRequest {code, hash_user}) -> SessionResponse with authorization
    // {access_token, refresh_token, expire_at (seconds)}; signInByCode(CodeOriginRequest {code, origin}) for Google
    // (origin 4, the code is the account's e-mail) and Facebook (origin 1); refreshToken (bare string body) and
    // renewToken ({refresh_token}) both on auth/refresh; unregisterDevice on users/me/devices/{device_id}.
    // An e-mail or social account that has not signed up yet gets no authorization, but its user and hash_user: the
    // app then validates a phone (auth/sms, auth/whatsapp) and signs up (auth/register), which returns the tokens.
    static final String AUTH_EMAIL = "auth/email";
    static final String AUTH_EMAIL_VALIDATE = "auth/email/validate";
    static final String AUTH_CODE = "auth/code";
    static final String AUTH_REFRESH = "auth/refresh";

    static void register(StubServer s) {
        Store st = s.store;
        s.on("POST", AUTH_EMAIL, r -> {
            String email = str(r.json(), "email");
            if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw ApiException.invalid("E-mail inválido");
            String code = newCode();
            st.codes.put(email, code);
            String hash = "hash-" + UUID.randomUUID();
            st.hashUsers.put(hash, email);
            System.out.println("stub server: code " + code + " sent to " + email);
            return obj("hash_user", hash, "user", st.user(email).profile, "authorization", null, "errors", null);
        });
        s.on("POST", AUTH_EMAIL_VALIDATE, r -> {
            JsonObject body = r.json();
            String email = st.hashUsers.get(str(body, "hash_user"));
            if (email == null) throw ApiException.notFound("Usuário");
            if (!String.valueOf(str(body, "code")).equals(st.codes.get(email))) throw ApiException.wrongCode();
            st.codes.remove(email);
            return st.user(email).registered ? session(st, email, str(body, "hash_user")) : pending(st.user(email), str(body, "hash_user"));
        });
        s.on("POST", AUTH_CODE, r -> {
            JsonObject body = r.json();
            String code = str(body, "code");
            if (code == null || code.isBlank()) throw ApiException.invalid("Código inválido");
            // Google (origin 4) sends the account's e-mail; Facebook (origin 1) its access token, which names the account
            // seeded with it (as Facebook would answer for it); any other code stands for a social account of its own.
            String email = code.contains("@") ? code : st.facebookTokens.getOrDefault(code, "social-" + Integer.toHexString(code.hashCode()) + "@example.com");
            if (st.user(email).registered) return session(st, email, null);
            String hash = "hash-" + UUID.randomUUID();
            st.hashUsers.put(hash, email);
            return pending(st.user(email), hash);
        });
        // Sign-up by phone: PhoneCodeRequest {code, phone, user, hash_user}. auth/sms and auth/whatsapp send a code to
        // the phone for the account that hash_user names (-> true). Their validate calls check it (the app sends the
        // code as both code and phone), store the phone as validated and answer tokens for a signed-up user, else
        // {user, hash_user} without authorization (the app opens sign-up).
        for (String channel : List.of("sms", "whatsapp")) {
            s.on("POST", "auth/" + channel, r -> {
                JsonObject body = r.json();
                sendPhoneCode(st, hashUser(st, str(body, "hash_user")), str(body, "phone"), channel);
                return true;
            });
            s.on("POST", "auth/" + channel + "/validate", r -> {
                JsonObject body = r.json();
                Store.User user = hashUser(st, str(body, "hash_user"));
                checkPhoneCode(st, user, str(body, "code"));
                return user.registered ? session(st, user.email, str(body, "hash_user")) : pending(user, str(body, "hash_user"));
            });
        }
        // SignUpUseCaseImpl: UserHashRequest {user: UserProfile, hash_user}. The form's names, cpf, birthday and e-mail go
        // on the account, which is signed up and gets tokens. Before its phone is validated, the answer is {user,
        // hash_user} without authorization (the app asks for the phone).
        s.on("POST", "auth/register", r -> {
            JsonObject body = r.json();
            String hash = str(body, "hash_user");
            Store.User user = hashUser(st, hash);
            if (user.registered) throw ApiException.invalid("Usuário já cadastrado");
            if (!bool(user.profile, "is_validated_phone", false)) return pending(user, hash);
            JsonObject form = o(body, "user") == null ? new JsonObject() : o(body, "user");
            for (String key : List.of("first_name", "last_name", "cpf", "birthday")) if (str(form, key) == null) throw ApiException.invalid("Campo obrigatório: " + key);
            updateProfile(user, form);
            String email = str(form, "email");
            if (email != null && !email.isBlank() && !email.equals(user.email)) changeEmail(st, user, email);
            user.registered = true;
            return session(st, user.email, hash);
        });
        s.on("POST", "users/me/devices/{device_id}", r -> {
            r.user().devices.add(r.vars().get("device_id"));
            return new JsonObject();
        });
        // PushApi.registerToken: the push token travels in X-DM-DeviceInfo, the user's token as the bare Authorization
        // header; the server keeps each token once per user.
        s.on("POST", "users/me/push-token", r -> {
            String token = r.recorded().header("X-DM-DeviceInfo");
            if (token == null || token.isBlank()) throw ApiException.invalid("X-DM-DeviceInfo é obrigatório");
            if (!r.user().pushTokens.contains(token)) r.user().pushTokens.add(token);
            return new JsonObject();
        });
        // Legacy app.service.NotificationService: the user's notifications (seeded, then one per order event), newest
        // first, a page from "from"; each is "showed" from the second listing on.
        s.on("GET", "users/me/notifications", r -> {
            List<JsonObject> all = r.user().notifications;
            int from = Math.max(0, r.qInt("from", 0)), limit = Math.max(1, r.qInt("limit", st.setting("page_size", 20)));
            List<JsonObject> page = new ArrayList<>();
            for (JsonObject n : all.subList(Math.min(from, all.size()), Math.min(from + limit, all.size()))) {
                page.add(n.deepCopy());
                n.addProperty("showed", true);
            }
            return page;
        });
        // CompaniesService.getLastCompanies (models.company.Company, the company screen's shape): the stores of the user's
        // orders, latest first, each once.
        s.on("GET", "users/me/companies/last", r -> {
            java.util.LinkedHashSet<JsonObject> last = new java.util.LinkedHashSet<>();
            List<Store.Order> mine = new ArrayList<>(st.orders.values().stream().filter(o -> o.owner.equals(r.user().email)).toList());
            java.util.Collections.reverse(mine);
            for (Store.Order o : mine) last.add(st.companies.get(str(o(o.data, "company"), "id")));
            return last.stream().map(c -> CatalogRoutes.companyDetail(r, st, c)).toList();
        });
        s.on("POST", AUTH_REFRESH, r -> {
            String token = refreshTokenOf(r);
            String email = token == null ? null : st.redeem(token);
            if (email == null) throw new ApiException(401, "Não autorizado", "Refresh token inválido");
            return session(st, email, null);
        });
        s.on("GET", "users/me", r -> r.user().profile);
        // ProfileService: PATCH users/me with a UserProfile (names, cpf, birthday; the phone and e-mail have calls of
        // their own); users/me/hash -> HashResponse {hash}, one per user.
        s.on("PATCH", "users/me", r -> updateProfile(r.user(), r.json()));
        s.on("GET", "users/me/hash", r -> {
            Store.User user = r.user();
            if (user.hash == null) {
                user.hash = "hash-" + UUID.randomUUID();
                st.hashUsers.put(user.hash, user.email);
            }
            return obj("hash", user.hash);
        });
        // The user's new e-mail: auth/email sends a code to it; users/me/facebook (CodeHashRequest {code, hash_user})
        // checks that code and moves the account to the address.
        s.on("POST", "users/me/facebook", r -> {
            JsonObject body = r.json();
            String email = st.hashUsers.get(str(body, "hash_user"));
            if (email == null) throw ApiException.notFound("Usuário");
            if (!String.valueOf(str(body, "code")).equals(st.codes.get(email))) throw ApiException.wrongCode();
            if (!email.equals(r.user().email)) changeEmail(st, r.user(), email);
            st.codes.remove(email);
            return r.user().profile;
        });
        // The user's phone: LinkMapper {phone} sends a code by SMS or call; CodeRequest {code} checks it and stores the
        // phone as validated.
        for (String channel : List.of("sms", "call")) {
            s.on("POST", "users/me/phone/" + channel, r -> {
                sendPhoneCode(st, r.user(), str(r.json(), "phone"), channel);
                return new JsonObject();
            });
            s.on("POST", "users/me/phone/" + channel + "/validate", r -> {
                checkPhoneCode(st, r.user(), str(r.json(), "code"));
                return r.user().profile;
            });
        }

        // AddressService (Gson): br.com.jalvirel.gastro.models.Address, checkout2.AddressPage, address.TypeRequest,
        // app.api2.Coordinates; also addressapi.ApiService's address3.AddressesResponseDto {data}.
        s.on("GET", "users/me/addresses", r -> addresses(r));
        s.on("POST", "users/me/addresses", r -> {
            JsonObject a = r.json();
            if (str(a, "street") == null && str(a, "formatted") == null && num(a, "lat") == null) throw ApiException.invalid("Informe a rua ou a localização");
            a.addProperty("id", r.user().addresses.stream().mapToInt(x -> integer(x, "id")).max().orElse(0) + 1);
            if (str(a, "type") == null) a.addProperty("type", "OTHER");
            if (!a.has("main_address")) a.addProperty("main_address", false);
            if (str(a, "formatted") == null) a.addProperty("formatted", formatted(a));
            if (r.user().addresses.isEmpty()) a.addProperty("main_address", true);
            if (bool(a, "main_address", false)) r.user().addresses.forEach(x -> x.addProperty("main_address", false));
            r.user().addresses.add(a);
            return new Reply(201, a);
        });
        s.on("PATCH", "users/me/addresses/{addressId}", r -> {
            JsonObject a = address(r.user(), r.intVar("addressId"));
            for (Map.Entry<String, JsonElement> e : r.json().entrySet()) if (!e.getKey().equals("id")) a.add(e.getKey(), e.getValue());
            if (bool(r.json(), "main_address", false)) r.user().addresses.forEach(x -> x.addProperty("main_address", x == a));
            return a;
        });
        s.on("DELETE", "users/me/addresses/{address_id}", r -> {
            r.user().addresses.remove(address(r.user(), r.intVar("address_id")));
            return new JsonObject();
        });
        s.on("POST", "users/me/addresses/suggestions", r -> suggestions(r, st));
        s.on("POST", "users/me/location", r -> {
            r.user().lastLocation = r.json();
            return true;
        });
        // LocationService.saveLocation(app.location.remote.LocationDto {lat, lng}); the answer is not read
        s.on("POST", "users/locations", r -> {
            JsonObject body = r.json();
            if (num(body, "lat") == null || num(body, "lng") == null) throw ApiException.invalid("lat e lng são obrigatórios");
            if (r.user() != null) r.user().lastLocation = body;
            return new JsonObject();
        });

        // Cards: app.cards.CardApi (list, delete), app.card.CardService (add, BIN), app.card.remote.CardApi (rename)
        s.on("GET", "users/me/cards", r -> r.user().cards.stream().map(UserRoutes::cardJson).toList());
        s.on("POST", "users/me/cards", r -> addCard(r, st));
        s.on("PATCH", "users/me/cards/{id}", r -> {
            String name = str(r.json(), "name");
            if (name == null || name.isBlank()) throw ApiException.invalid("Dê um nome ao cartão");
            JsonObject card = card(r.user(), r.var("id"));
            card.addProperty("name", name.trim());
            return cardJson(card);
        });
        s.on("DELETE", "users/me/cards/{id}", r -> {
            r.user().cards.remove(card(r.user(), r.var("id")));
            return new JsonObject();
        });
        s.on("GET", "cards/bin/{card}", r -> {
            String digits = r.var("card").replaceAll("\\D", "");
            String brand = Store.brand(digits);
            if (brand == null) throw new ApiException(404, "Não encontrado", "Bandeira não reconhecida: " + digits);
            return obj("brand", brand, "name", Store.brandName(brand), "image", r.baseUrl() + "cards/brands/" + brand + ".png",
                    "is_available", strs(st.settings, "accepted_card_brands").contains(brand));
        });
        // api.CouponApi's tokenization contracts (card.tokenization.model.TokenizationContract): where and how the app
        // sends a card to be tokenized. The one gateway here is the stand-in below; the card map's keys
        // (payment/CardMapper.kt) go to the gateway's fields, and the token comes back at $.token.
        Handler contract = r -> obj("payment_provider", "stub", "request", obj("url", r.baseUrl() + "cards/tokens", "method", "POST",
                        "queryItems", List.of(), "staticFields", List.of(), "headers", List.of(),
                        "dynamicFields", List.of(obj("key", "number", "path", "$.number"), obj("key", "exp_month", "path", "$.expiration_month"),
                                obj("key", "exp_year", "path", "$.expiration_year"))),
                "response", obj("body", obj("token", "$.token")));
        s.on("GET", "cards/tokenization/contract", contract);
        s.on("GET", "cards/tokenization/contracts", r -> obj("data", List.of(contract.handle(r))));
        // Stand-in card gateway (not an endpoint of the app's interfaces): turns a card number into the token that
        // POST users/me/cards accepts; the tokenization contracts above point here.
        s.on("POST", "cards/tokens", r -> {
            JsonObject body = r.json();
            String number = str(body, "number", "").replaceAll("\\D", "");
            if (!luhn(number)) throw ApiException.invalid("Número de cartão inválido");
            String token = "card_" + UUID.randomUUID().toString().replace("-", "");
            st.cardTokens.put(token, obj("number", number, "expiration_month", integer(body, "expiration_month"), "expiration_year", integer(body, "expiration_year")));
            return obj("token", token, "provider", "stub");
        });
    }

    private static JsonObject session(Store st, String email, String hash) {
        String access = "tok-" + UUID.randomUUID(), refresh = "ref-" + UUID.randomUUID();
        st.grant(email, access, refresh);
        long expireAt = System.currentTimeMillis() / 1000 + st.setting("token_ttl_seconds", 3600);
        return obj("authorization", obj("access_token", access, "refresh_token", refresh, "expire_at", expireAt),
                "user", st.user(email).profile, "hash_user", hash, "errors", null);
    }

    /** A session without tokens: the account must still validate its phone or sign up. */
    private static JsonObject pending(Store.User user, String hash) {
        return obj("authorization", null, "user", user.profile, "hash_user", hash, "errors", null);
    }

    private static String newCode() {
        return String.format("%06d", new java.util.Random().nextInt(1_000_000));
    }

    private static Store.User hashUser(Store st, String hash) {
        String email = hash == null ? null : st.hashUsers.get(hash);
        if (email == null) throw ApiException.notFound("Usuário");
        return st.user(email);
    }

    private static void sendPhoneCode(Store st, Store.User user, String phone, String channel) {
        String digits = phone == null ? "" : phone.replaceAll("\\D", "");
        if (digits.length() < 10 || digits.length() > 11) throw ApiException.invalid("Telefone inválido");
        String code = newCode();
        st.phoneCodes.put(digits, code);
        user.pendingPhone = digits;
        System.out.println("stub server: code " + code + " sent by " + channel + " to " + digits);
    }

    private static void checkPhoneCode(Store st, Store.User user, String code) {
        if (user.pendingPhone == null || code == null || !code.equals(st.phoneCodes.get(user.pendingPhone))) throw ApiException.wrongCode();
        st.phoneCodes.remove(user.pendingPhone);
        user.profile.addProperty("phone", user.pendingPhone);
        user.profile.addProperty("is_validated_phone", true);
        user.pendingPhone = null;
    }

    /** Sets the names, cpf and birthday (yyyy-MM-dd) that the body holds, after checking them all. */
    private static JsonObject updateProfile(Store.User user, JsonObject body) {
        for (String key : List.of("first_name", "last_name")) {
            if (body.has(key) && (str(body, key) == null || str(body, key).isBlank())) throw ApiException.invalid("Campo obrigatório: " + key);
        }
        if (str(body, "cpf") != null && !cpf(str(body, "cpf").replaceAll("\\D", ""))) throw ApiException.invalid("CPF inválido");
        if (str(body, "birthday") != null) {
            try {
                java.time.LocalDate.parse(str(body, "birthday"));
            } catch (java.time.format.DateTimeParseException e) {
                throw ApiException.invalid("Data de nascimento inválida");
            }
        }
        for (String key : List.of("first_name", "last_name", "birthday")) if (str(body, key) != null) user.profile.addProperty(key, str(body, key).trim());
        if (str(body, "cpf") != null) user.profile.addProperty("cpf", str(body, "cpf").replaceAll("\\D", ""));
        return user.profile;
    }

    /** Moves the account to another e-mail, unless a signed-up account holds it. */
    private static void changeEmail(Store st, Store.User user, String email) {
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw ApiException.invalid("E-mail inválido");
        Store.User other = st.users.get(email);
        if (other != null && other != user && other.registered) throw ApiException.invalid("Este e-mail já está em uso");
        st.rename(user, email);
    }

    static boolean cpf(String d) {
        if (!d.matches("\\d{11}") || d.chars().distinct().count() == 1) return false;
        for (int n = 9; n <= 10; n++) {
            int sum = 0;
            for (int i = 0; i < n; i++) sum += (d.charAt(i) - '0') * (n + 1 - i);
            if ((sum * 10 % 11) % 10 != d.charAt(n) - '0') return false;
        }
        return true;
    }

    /** The refresh token from a {refresh_token} body, a bare JSON string or text body, a header, or the query. */
    private static String refreshTokenOf(Req r) {
        String body = r.body().trim();
        if (body.startsWith("{")) return str(r.json(), "refresh_token");
        if (body.startsWith("\"")) return JsonParser.parseString(body).getAsString();
        if (!body.isEmpty()) return body;
        String header = r.recorded().header("Refresh-Token");
        return header != null ? header : r.q("refresh_token");
    }

    private static Object addresses(Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : r.user().addresses) if (r.q("type") == null || r.q("type").equalsIgnoreCase(str(a, "type"))) list.add(a);
        String sort = r.q("sort");
        if (sort != null) {
            Comparator<JsonObject> by = sort.contains("name") ? Comparator.comparing(a -> str(a, "name", "")) : Comparator.comparingInt(a -> integer(a, "id"));
            list.sort(sort.startsWith("-") ? by.reversed() : by);
        }
        int start = Math.max(0, r.qInt("start", 0)), limit = Math.max(1, r.qInt("limit", 50));
        List<JsonObject> slice = new ArrayList<>(list.subList(Math.min(start, list.size()), Math.min(start + limit, list.size())));
        String base = r.baseUrl() + "users/me/addresses?limit=" + limit + "&start=";
        return obj("data", slice, "_links", obj("next", start + limit < list.size() ? base + (start + limit) : null,
                "prev", start > 0 ? base + Math.max(0, start - limit) : null), "limit", limit, "start", start);
    }

    private static JsonObject address(Store.User user, int id) {
        for (JsonObject a : user.addresses) if (integer(a, "id") == id) return a;
        throw ApiException.notFound("Endereço " + id);
    }

    private static String formatted(JsonObject a) {
        return str(a, "street", "") + (str(a, "number") == null ? "" : ", " + str(a, "number"))
                + (str(a, "district") == null ? "" : " - " + str(a, "district"))
                + (str(a, "city") == null ? "" : ", " + str(a, "city")) + (str(a, "state") == null ? "" : " - " + str(a, "state"));
    }

    /** Known places whose street or district matches the text sent (street, district, formatted or name), ignoring case and accents. */
    private static Object suggestions(Req r, Store st) {
        JsonObject q = r.json();
        List<JsonObject> out = new ArrayList<>();
        for (String key : List.of("street", "district", "formatted", "name")) {
            String text = CatalogRoutes.fold(str(q, key)).trim();
            if (text.length() < 2) continue;
            for (JsonObject p : st.places) {
                String street = CatalogRoutes.fold(str(p, "street")), district = CatalogRoutes.fold(str(p, "district"));
                boolean hit = street.contains(text) || district.contains(text) || text.contains(street);
                if (!hit || out.stream().anyMatch(x -> str(x, "street").equals(str(p, "street")))) continue;
                JsonObject a = p.deepCopy();
                if (str(q, "number") != null) a.addProperty("number", str(q, "number"));
                a.addProperty("formatted", formatted(a));
                a.addProperty("confidence", street.contains(text) ? 0.9 : 0.6);
                a.addProperty("type", str(q, "type", "OTHER"));
                out.add(a);
            }
        }
        return out;
    }

    private static Object addCard(Req r, Store st) {
        JsonObject body = r.json();
        List<String> tokens = new ArrayList<>(objs(body, "card_tokens").stream().map(t -> str(t, "token", "")).toList());
        if (str(body, "card_token") != null) tokens.add(0, str(body, "card_token"));
        JsonObject known = tokens.stream().map(st.cardTokens::get).filter(java.util.Objects::nonNull).findFirst().orElse(null);
        String number = known != null ? str(known, "number") : str(body, "number") != null ? str(body, "number").replaceAll("\\D", "")
                : tokens.stream().map(t -> t.replaceAll("\\D", "")).filter(d -> d.length() >= 12).findFirst().orElse(null);
        if (number == null) throw ApiException.invalid("Não foi possível ler o cartão: token desconhecido");
        if (!luhn(number)) throw ApiException.invalid("Número de cartão inválido");
        String brand = Store.brand(number);
        if (brand == null || !strs(st.settings, "accepted_card_brands").contains(brand)) throw ApiException.invalid("Bandeira de cartão não aceita");
        String last4 = number.substring(Math.max(0, number.length() - 4));
        String name = str(body, "name");
        JsonObject card = obj("_id", st.nextId("card"), "last_four_digits", last4, "brand", brand,
                "name", name == null || name.isBlank() ? Store.brandName(brand) + " final " + last4 : name, "type", "CREDIT",
                "expiration_month", integer(known, "expiration_month"), "expiration_year", integer(known, "expiration_year"));
        r.user().cards.add(card);
        return new Reply(201, cardJson(card));
    }

    static JsonObject card(Store.User user, String id) {
        for (JsonObject c : user.cards) if (str(c, "_id").equals(id)) return c;
        throw ApiException.notFound("Cartão " + id);
    }

    /** One card for app.cards.CardDto, app.card.CardDto and app.card.remote.CardDto. */
    static JsonObject cardJson(JsonObject c) {
        JsonObject j = pick(c, "_id", "name", "last_four_digits", "expiration_month", "expiration_year", "type", "brand");
        j.addProperty("number", "•••• " + str(c, "last_four_digits"));
        j.addProperty("validateCVV", false);
        j.addProperty("validateCvv", false);
        return j;
    }

    static boolean luhn(String digits) {
        if (digits.length() < 12 || digits.length() > 19) return false;
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }
}
