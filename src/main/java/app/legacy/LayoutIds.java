/*
 * Holds layout ids as public static int fields in two groups: numeric literals whose value repeats
 * the number in the field's name, and named fields copied from R.layout when the class
 * initializes. No field is final, so any code can reassign one, and later reads see the newest
 * value. No methods or shared logic tie the fields together; each is read on its own by name.
 */
package app.legacy;

import br.com.jalvirel.gastro.R;

public final class LayoutIds { 
/**
 * Each numeric field holds exactly the number its name carries, so LAYOUT_2131492954 reads
 * 2131492954. Changing a name without its value, or the reverse, breaks that match.
 */
public static int LAYOUT_2131492954 = 2131492954; 
public static int LAYOUT_2131492955 = 2131492955; 
public static int LAYOUT_2131492956 = 2131492956; 
public static int LAYOUT_2131492957 = 2131492957; 
public static int LAYOUT_2131492958 = 2131492958; 
public static int LAYOUT_2131492959 = 2131492959; 
public static int LAYOUT_2131492960 = 2131492960; 
public static int LAYOUT_2131492961 = 2131492961; 
public static int LAYOUT_2131492962 = 2131492962; 
/**
 * The numbers jump from 2131492962 to 2131492985 here, so these fields cover only some values in
 * the range, not every one.
 */
public static int LAYOUT_2131492985 = 2131492985; 
public static int LAYOUT_2131492987 = 2131492987; 
public static int LAYOUT_2131492988 = 2131492988; 
public static int LAYOUT_2131492989 = 2131492989; 
public static int LAYOUT_2131492990 = 2131492990; 
public static int LAYOUT_2131492992 = 2131492992; 
public static int LAYOUT_2131492993 = 2131492993; 
public static int LAYOUT_2131492995 = 2131492995; 
public static int LAYOUT_2131492996 = 2131492996; 
public static int LAYOUT_2131492997 = 2131492997; 
public static int LAYOUT_2131492999 = 2131492999; 
public static int LAYOUT_2131493001 = 2131493001; 
public static int LAYOUT_2131493002 = 2131493002; 
public static int LAYOUT_2131493003 = 2131493003; 
/**
 * Another jump, from 2131493003 to 2131493057 and then to 2131493075; gaps between neighbours
 * carry no meaning in this class.
 */
public static int LAYOUT_2131493057 = 2131493057; 
public static int LAYOUT_2131493075 = 2131493075; 
public static int LAYOUT_2131493076 = 2131493076; 
/**
 * From here the fields alternate between a lower run starting at 2131492892 and a higher run
 * starting at 2131493090, so declaration order is not numeric order; find a value by its name, not
 * by its position in the list.
 */
public static int LAYOUT_2131492892 = 2131492892; 
public static int LAYOUT_2131493090 = 2131493090; 
public static int LAYOUT_2131492893 = 2131492893; 
public static int LAYOUT_2131493091 = 2131493091; 
public static int LAYOUT_2131492894 = 2131492894; 
public static int LAYOUT_2131493096 = 2131493096; 
public static int LAYOUT_2131492895 = 2131492895; 
public static int LAYOUT_2131493097 = 2131493097; 
public static int LAYOUT_2131492896 = 2131492896; 
public static int LAYOUT_2131493120 = 2131493120; 
public static int LAYOUT_2131492897 = 2131492897; 
public static int LAYOUT_2131493121 = 2131493121; 
public static int LAYOUT_2131492898 = 2131492898; 
public static int LAYOUT_2131493122 = 2131493122; 
public static int LAYOUT_2131492899 = 2131492899; 
public static int LAYOUT_2131493123 = 2131493123; 
public static int LAYOUT_2131492900 = 2131492900; 
public static int LAYOUT_2131493124 = 2131493124; 
public static int LAYOUT_2131492901 = 2131492901; 
public static int LAYOUT_2131493125 = 2131493125; 
/**
 * Past this point only the lower run continues, rising to 2131492953 at the end, a value below the
 * 2131493125 declared just above.
 */
public static int LAYOUT_2131492903 = 2131492903; 
public static int LAYOUT_2131492904 = 2131492904; 
public static int LAYOUT_2131492905 = 2131492905; 
public static int LAYOUT_2131492906 = 2131492906; 
public static int LAYOUT_2131492907 = 2131492907; 
public static int LAYOUT_2131492912 = 2131492912; 
public static int LAYOUT_2131492913 = 2131492913; 
public static int LAYOUT_2131492926 = 2131492926; 
public static int LAYOUT_2131492927 = 2131492927; 
public static int LAYOUT_2131492928 = 2131492928; 
public static int LAYOUT_2131492929 = 2131492929; 
public static int LAYOUT_2131492930 = 2131492930; 
public static int LAYOUT_2131492933 = 2131492933; 
public static int LAYOUT_2131492949 = 2131492949; 
public static int LAYOUT_2131492950 = 2131492950; 
public static int LAYOUT_2131492953 = 2131492953; 

// Named ids, taken from R.
public static int A = R.layout.fragment_address_list;
/**
 * Unlike the numeric fields, these take their values from R as the class initializes, so they
 * follow the build's generated R class rather than a fixed literal. The one-letter field A above
 * takes R.layout.fragment_address_list.
 */
public static int activityCompany = R.layout.activity_company;
public static int activityCore = R.layout.activity_core;
public static int activityDriverReview = R.layout.activity_driver_review;
public static int activityLogin = R.layout.activity_login;
public static int activitySuggestions = R.layout.activity_suggestions;
public static int addressForm = R.layout.address_form;
public static int badge = R.layout.badge;
public static int buttonDetails = R.layout.button_details;
public static int cardGrid = R.layout.card_grid;
public static int cardItem = R.layout.card_item;
public static int chipGroup = R.layout.chip_group;
public static int companyCard = R.layout.company_card;
public static int companyHeader = R.layout.company_header;
/**
 * Names mix camelCase and snake_case, as company_list beside companyCard. A field's name matches
 * its R entry's meaning but not always its spelling, so search by the R name when tracing a use.
 */
public static int company_list = R.layout.company_list;
public static int company_screen = R.layout.company_screen;
public static int composeContainer = R.layout.compose_container;
public static int constrainedText = R.layout.constrained_text;
public static int coordinator = R.layout.coordinator;
public static int couponBanner = R.layout.coupon_banner;
public static int couponItem = R.layout.coupon_item;
/**
 * The name matches the CustomButtomDetails attribute set in StyleableIds; nothing in this class
 * ties the two together.
 */
public static int customButtomDetails = R.layout.custom_buttom_details;
public static int customStep = R.layout.custom_step;
public static int dialogMessage = R.layout.dialog_message;
public static int drop_down_menu = R.layout.drop_down_menu;
public static int evaluationItem = R.layout.evaluation_item;
public static int filter_sheet = R.layout.filter_sheet;
public static int footerInclude = R.layout.footer_include;
public static int form = R.layout.form;
public static int formFields = R.layout.form_fields;
public static int fragmentNewHome = R.layout.fragment_new_home;
public static int fragmentProfile = R.layout.fragment_profile;
public static int frameText = R.layout.frame_text;
public static int header = R.layout.header;
public static int headerInclude = R.layout.header_include;
public static int highlights = R.layout.highlights;
public static int home = R.layout.home;
public static int home_pager = R.layout.home_pager;
/**
 * header, headerInclude, includedHeader, includedPinHeader and includedRecyclerHeader each take a
 * different R.layout entry; none is an alias of another.
 */
public static int includedHeader = R.layout.included_header;
public static int includedPinHeader = R.layout.included_pin_header;
public static int includedRecyclerHeader = R.layout.included_recycler_header;
public static int itemCard = R.layout.item_card;
public static int itemCompanyTypes = R.layout.item_company_types;
public static int itemCoupon = R.layout.item_coupon;
public static int itemDetail = R.layout.item_detail;
public static int itemInfo = R.layout.item_info;
public static int itemLastCompany = R.layout.item_last_company;
public static int item_address = R.layout.item_address;
public static int item_place = R.layout.item_place;
public static int item_product = R.layout.item_product;
public static int item_products_title = R.layout.item_products_title;
public static int item_text_image = R.layout.item_text_image;
public static int linear = R.layout.linear;
public static int listRefresh = R.layout.list_refresh;
public static int maskedInputForm = R.layout.masked_input_form;
/**
 * This is the layout named menu, a different resource from the R.menu entry held in MipmapIds.
 */
public static int menu = R.layout.menu;
public static int newOrders = R.layout.new_orders;
public static int notificationItem = R.layout.notification_item;
public static int openingHoursHeader = R.layout.opening_hours_header;
public static int paymentMethodItem = R.layout.payment_method_item;
public static int pinCode = R.layout.pin_code;
public static int productAddition = R.layout.product_addition;
public static int productItem = R.layout.product_item;
public static int profile = R.layout.profile;
public static int ratingForm = R.layout.rating_form;
public static int recyclerScreen = R.layout.recycler_screen;
public static int registrationForm = R.layout.registration_form;
public static int stats = R.layout.stats;
public static int textInput = R.layout.text_input;
public static int title = R.layout.title;
public static int titleItem = R.layout.title_item;
}
