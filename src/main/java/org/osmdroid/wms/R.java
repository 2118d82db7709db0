package org.osmdroid.wms;

@SuppressWarnings("all")

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int bonuspack_bubble = 2131165293;
        public static final int btn_moreinfo = 2131165300;
        public static final int center = 2131165309;
        public static final int ic_menu_compass = 2131165377;
        public static final int ic_menu_mapmode = 2131165378;
        public static final int ic_menu_mylocation = 2131165379;
        public static final int ic_menu_offline = 2131165380;
        public static final int marker_default = 2131165404;
        public static final int marker_default_focused_base = 2131165405;
        public static final int moreinfo_arrow = 2131165421;
        public static final int moreinfo_arrow_pressed = 2131165422;
        public static final int navto_small = 2131165434;
        public static final int next = 2131165438;
        public static final int osm_ic_center_map = 2131165454;
        public static final int osm_ic_follow_me = 2131165455;
        public static final int osm_ic_follow_me_on = 2131165456;
        public static final int osm_ic_ic_map_ortho = 2131165457;
        public static final int person = 2131165463;
        public static final int previous = 2131165465;
        public static final int round_navigation_white_48 = 2131165476;
        public static final int sharp_add_black_36 = 2131165483;
        public static final int sharp_remove_black_36 = 2131165484;
        public static final int twotone_navigation_black_48 = 2131165505;
        public static final int zoom_in = 2131165515;
        public static final int zoom_out = 2131165516;
    }

    public static final class id {
        private id() {
        }

        public static final int bubble_description = 2131230906;
        public static final int bubble_image = 2131230907;
        public static final int bubble_moreinfo = 2131230908;
        public static final int bubble_subdescription = 2131230909;
        public static final int bubble_title = 2131230910;
    }

    public static final class layout {
        private layout() {
        }

        public static final int bonuspack_bubble = 2131427374;
    }

    public static final class string {
        private string() {
        }

        public static final int about = 2131689499;
        public static final int about_message = 2131689500;
        public static final int app_name = 2131689502;
        public static final int base = 2131689504;
        public static final int base_nl = 2131689505;
        public static final int bing = 2131689506;
        public static final int compass = 2131689532;
        public static final int cyclemap = 2131689533;
        public static final int fiets_nl = 2131689539;
        public static final int first_fix_message = 2131689540;
        public static final int format_distance_feet = 2131689541;
        public static final int format_distance_kilometers = 2131689542;
        public static final int format_distance_meters = 2131689543;
        public static final int format_distance_miles = 2131689544;
        public static final int format_distance_nautical_miles = 2131689545;
        public static final int format_distance_only_foot = 2131689546;
        public static final int format_distance_only_kilometer = 2131689547;
        public static final int format_distance_only_meter = 2131689548;
        public static final int format_distance_only_mile = 2131689549;
        public static final int format_distance_only_nautical_mile = 2131689550;
        public static final int format_distance_value_unit = 2131689551;
        public static final int hills = 2131689554;
        public static final int map_mode = 2131689557;
        public static final int mapbox = 2131689558;
        public static final int mapnik = 2131689559;
        public static final int mapquest_aerial = 2131689560;
        public static final int mapquest_osm = 2131689561;
        public static final int my_location = 2131689617;
        public static final int offline = 2131689618;
        public static final int public_transport = 2131689624;
        public static final int roads_nl = 2131689625;
        public static final int samples = 2131689626;
        public static final int set_mode_hide_me = 2131689628;
        public static final int set_mode_offline = 2131689629;
        public static final int set_mode_online = 2131689630;
        public static final int set_mode_show_me = 2131689631;
        public static final int snapshot = 2131689632;
        public static final int states = 2131689633;
        public static final int topo = 2131689635;
        public static final int unknown = 2131689636;
    }
}
