package com.dorrario;

/** Wrapper class for the resources directory in the module. */
public final class R {

  private R() {}

  public static final class color {

    private color() {}

    public static int colorPrimary = 0x7f060033;
    public static int colorPrimaryDark = 0x7f060034;
    public static int colorSplash = 0x7f060035;
  }

  public static final class drawable {

    private drawable() {}

    public static int node_modules_reactnativerouterflux_images_back_chevron = 0x7f08018c;
    public static int node_modules_reactnativerouterflux_images_menu_burger = 0x7f08018d;
    public static int node_modules_reactnavigation_bottomtabs_node_modules_reactnavigation_elements_lib_module_assets_backicon =
        0x7f08018e;
    public static int node_modules_reactnavigation_bottomtabs_node_modules_reactnavigation_elements_lib_module_assets_backiconmask =
        0x7f08018f;
    public static int node_modules_reactnavigation_bottomtabs_node_modules_reactnavigation_elements_lib_module_assets_clearicon =
        0x7f080190;
    public static int node_modules_reactnavigation_bottomtabs_node_modules_reactnavigation_elements_lib_module_assets_closeicon =
        0x7f080191;
    public static int node_modules_reactnavigation_bottomtabs_node_modules_reactnavigation_elements_lib_module_assets_searchicon =
        0x7f080192;
    public static int node_modules_reactnavigation_drawer_lib_module_views_assets_toggledrawericon =
        0x7f080193;
    public static int node_modules_reactnavigation_drawer_node_modules_reactnavigation_elements_lib_module_assets_backicon =
        0x7f080194;
    public static int node_modules_reactnavigation_drawer_node_modules_reactnavigation_elements_lib_module_assets_backiconmask =
        0x7f080195;
    public static int node_modules_reactnavigation_drawer_node_modules_reactnavigation_elements_lib_module_assets_clearicon =
        0x7f080196;
    public static int node_modules_reactnavigation_drawer_node_modules_reactnavigation_elements_lib_module_assets_closeicon =
        0x7f080197;
    public static int node_modules_reactnavigation_drawer_node_modules_reactnavigation_elements_lib_module_assets_searchicon =
        0x7f080198;
    public static int node_modules_reactnavigation_elements_src_assets_backicon = 0x7f080199;
    public static int node_modules_reactnavigation_elements_src_assets_backiconmask = 0x7f08019a;
    public static int node_modules_reactnavigationstack_lib_module_vendor_views_assets_backicon =
        0x7f08019b;
    public static int node_modules_reactnavigationstack_lib_module_vendor_views_assets_backiconmask =
        0x7f08019c;
    public static int rn_edit_text_material = 0x7f0801ae;
    public static int splash_bg = 0x7f0801b0;
    public static int splash_logo = 0x7f0801b1;
    public static int splash_name1 = 0x7f0801b2;
    public static int src_app_abcwallet_images_assetpage_actionview = 0x7f0801b3;
    public static int src_app_abcwallet_images_assetpage_add = 0x7f0801b4;
    public static int src_app_abcwallet_images_assetpage_add2 = 0x7f0801b5;
    public static int src_app_abcwallet_images_assetpage_addwallet = 0x7f0801b6;
    public static int src_app_abcwallet_images_assetpage_payment = 0x7f0801b7;
    public static int src_app_abcwallet_images_assetpage_receipt = 0x7f0801b8;
    public static int src_app_abcwallet_images_assetpage_receipt2 = 0x7f0801b9;
    public static int src_app_abcwallet_images_assetpage_scan = 0x7f0801ba;
    public static int src_app_abcwallet_images_assetpage_setting = 0x7f0801bb;
    public static int src_app_abcwallet_images_chat_icon = 0x7f0801bc;
    public static int src_app_abcwallet_images_chat_pagebg = 0x7f0801bd;
    public static int src_app_abcwallet_images_chat_tabbar = 0x7f0801be;
    public static int src_app_abcwallet_images_chat_tabbarhl = 0x7f0801bf;
    public static int src_app_abcwallet_images_common_checkbox_checked = 0x7f0801c0;
    public static int src_app_abcwallet_images_common_edit = 0x7f0801c1;
    public static int src_app_abcwallet_images_common_qrcodeicon = 0x7f0801c2;
    public static int src_app_abcwallet_images_common_selected = 0x7f0801c3;
    public static int src_app_abcwallet_images_dexchange_exchange = 0x7f0801c4;
    public static int src_app_abcwallet_images_language_auto = 0x7f0801c5;
    public static int src_app_abcwallet_images_language_en = 0x7f0801c6;
    public static int src_app_abcwallet_images_language_jp = 0x7f0801c7;
    public static int src_app_abcwallet_images_language_zhhans = 0x7f0801c8;
    public static int src_app_abcwallet_images_language_zhhant = 0x7f0801c9;
    public static int src_app_abcwallet_images_launch_appicon = 0x7f0801ca;
    public static int src_app_abcwallet_images_launch_launchiphoneportrait = 0x7f0801cb;
    public static int src_app_abcwallet_images_launch_launchiphonexportrait = 0x7f0801cc;
    public static int src_app_abcwallet_images_nationalflag_nationalflagauto = 0x7f0801cd;
    public static int src_app_abcwallet_images_nationalflag_nationalflagchina = 0x7f0801ce;
    public static int src_app_abcwallet_images_nationalflag_nationalflagenglish = 0x7f0801cf;
    public static int src_app_abcwallet_images_nationalflag_nationalflagjapan = 0x7f0801d0;
    public static int src_app_abcwallet_images_nationalflag_nationalflagkorea = 0x7f0801d1;
    public static int src_app_abcwallet_images_nationalflag_nationalflagusa = 0x7f0801d2;
    public static int src_app_abcwallet_images_page_topviewbackground = 0x7f0801d3;
    public static int src_app_abcwallet_images_page_topviewborder = 0x7f0801d4;
    public static int src_app_abcwallet_images_page_topviewborder2 = 0x7f0801d5;
    public static int src_app_abcwallet_images_page_topviewnavbg = 0x7f0801d6;
    public static int src_app_abcwallet_images_profile_commonabout = 0x7f0801d7;
    public static int src_app_abcwallet_images_profile_commonlanguage = 0x7f0801d8;
    public static int src_app_abcwallet_images_profile_commonprotocol = 0x7f0801d9;
    public static int src_app_abcwallet_images_profile_commonsetting = 0x7f0801da;
    public static int src_app_abcwallet_images_profile_settingupdate = 0x7f0801db;
    public static int src_app_abcwallet_images_profile_toolsqrcodegenerate = 0x7f0801dc;
    public static int src_app_abcwallet_images_profile_toolstools = 0x7f0801dd;
    public static int src_app_abcwallet_images_profile_walletcurrency = 0x7f0801de;
    public static int src_app_abcwallet_images_profile_walletname = 0x7f0801df;
    public static int src_app_abcwallet_images_profile_wallettxrecord = 0x7f0801e0;
    public static int src_app_abcwallet_images_profile_walletwallet = 0x7f0801e1;
    public static int src_app_abcwallet_images_profile_walletwalletid = 0x7f0801e2;
    public static int src_app_abcwallet_images_tabbar_dex = 0x7f0801e3;
    public static int src_app_abcwallet_images_tabbar_dexhl = 0x7f0801e4;
    public static int src_app_abcwallet_images_tabbar_discovery = 0x7f0801e5;
    public static int src_app_abcwallet_images_tabbar_discoveryhl = 0x7f0801e6;
    public static int src_app_abcwallet_images_tabbar_more = 0x7f0801e7;
    public static int src_app_abcwallet_images_tabbar_morehl = 0x7f0801e8;
    public static int src_app_abcwallet_images_tabbar_wallet = 0x7f0801e9;
    public static int src_app_abcwallet_images_tabbar_wallethl = 0x7f0801ea;
    public static int src_app_base_images_assetpage_menu = 0x7f0801eb;
    public static int src_app_base_images_assetpage_menu2 = 0x7f0801ec;
    public static int src_app_base_images_avatar_avatar1 = 0x7f0801ed;
    public static int src_app_base_images_avatar_avatar2 = 0x7f0801ee;
    public static int src_app_base_images_avatar_avatar3 = 0x7f0801ef;
    public static int src_app_base_images_avatar_avatar4 = 0x7f0801f0;
    public static int src_app_base_images_avatar_avatar5 = 0x7f0801f1;
    public static int src_app_base_images_avatar_avatar6 = 0x7f0801f2;
    public static int src_app_base_images_avatar_avatar7 = 0x7f0801f3;
    public static int src_app_base_images_avatar_avatar8 = 0x7f0801f4;
    public static int src_app_base_images_avatar_avatar_empty = 0x7f0801f5;
    public static int src_app_base_images_common_add = 0x7f0801f6;
    public static int src_app_base_images_common_arrowdown = 0x7f0801f7;
    public static int src_app_base_images_common_arrowright = 0x7f0801f8;
    public static int src_app_base_images_common_back = 0x7f0801f9;
    public static int src_app_base_images_common_backdark = 0x7f0801fa;
    public static int src_app_base_images_common_checkbox_border = 0x7f0801fb;
    public static int src_app_base_images_common_checkbox_checked = 0x7f0801fc;
    public static int src_app_base_images_common_checkbox_flag = 0x7f0801fd;
    public static int src_app_base_images_common_checkbox_flag2 = 0x7f0801fe;
    public static int src_app_base_images_common_checkbox_nochecked = 0x7f0801ff;
    public static int src_app_base_images_common_close = 0x7f080200;
    public static int src_app_base_images_common_closedark = 0x7f080201;
    public static int src_app_base_images_common_copy = 0x7f080202;
    public static int src_app_base_images_common_delete_dot = 0x7f080203;
    public static int src_app_base_images_common_deletetx = 0x7f080204;
    public static int src_app_base_images_common_download = 0x7f080205;
    public static int src_app_base_images_common_edit = 0x7f080206;
    public static int src_app_base_images_common_history = 0x7f080207;
    public static int src_app_base_images_common_info = 0x7f080208;
    public static int src_app_base_images_common_invalidcoinicon = 0x7f080209;
    public static int src_app_base_images_common_moreaction = 0x7f08020a;
    public static int src_app_base_images_common_multiselected = 0x7f08020b;
    public static int src_app_base_images_common_nfc = 0x7f08020c;
    public static int src_app_base_images_common_refresh = 0x7f08020d;
    public static int src_app_base_images_common_scan = 0x7f08020e;
    public static int src_app_base_images_common_scanline = 0x7f08020f;
    public static int src_app_base_images_common_search = 0x7f080210;
    public static int src_app_base_images_common_selected = 0x7f080211;
    public static int src_app_base_images_common_switch = 0x7f080212;
    public static int src_app_base_images_common_syancicon = 0x7f080213;
    public static int src_app_base_images_common_to = 0x7f080214;
    public static int src_app_base_images_common_update = 0x7f080215;
    public static int src_app_base_images_common_warn = 0x7f080216;
    public static int src_app_base_images_dappgame_buluoqiyue = 0x7f080217;
    public static int src_app_base_images_dappgame_favicon = 0x7f080218;
    public static int src_app_base_images_dappgame_fomo3d = 0x7f080219;
    public static int src_app_base_images_dappgame_guess = 0x7f08021a;
    public static int src_app_base_images_dappgame_higame = 0x7f08021b;
    public static int src_app_base_images_dappgame_sushi = 0x7f08021c;
    public static int src_app_base_images_dappgame_uni = 0x7f08021d;
    public static int src_app_base_images_dappgame_yfi = 0x7f08021e;
    public static int src_app_base_images_dappwebview_back = 0x7f08021f;
    public static int src_app_base_images_dappwebview_backtonomal = 0x7f080220;
    public static int src_app_base_images_dappwebview_close = 0x7f080221;
    public static int src_app_base_images_dappwebview_forward = 0x7f080222;
    public static int src_app_base_images_dappwebview_more = 0x7f080223;
    public static int src_app_base_images_dappwebview_refresh = 0x7f080224;
    public static int src_app_base_images_language_auto = 0x7f080225;
    public static int src_app_base_images_language_en = 0x7f080226;
    public static int src_app_base_images_language_jp = 0x7f080227;
    public static int src_app_base_images_language_zhhans = 0x7f080228;
    public static int src_app_base_images_language_zhhant = 0x7f080229;
    public static int src_app_base_images_nationalflag_nationalflagauto = 0x7f08022a;
    public static int src_app_base_images_nationalflag_nationalflagchina = 0x7f08022b;
    public static int src_app_base_images_nationalflag_nationalflagenglish = 0x7f08022c;
    public static int src_app_base_images_nationalflag_nationalflagjapan = 0x7f08022d;
    public static int src_app_base_images_nationalflag_nationalflagkorea = 0x7f08022e;
    public static int src_app_base_images_nationalflag_nationalflagusa = 0x7f08022f;
    public static int src_app_base_images_nftbrowser_about = 0x7f080230;
    public static int src_app_base_images_nftbrowser_bgimage_blank = 0x7f080231;
    public static int src_app_base_images_nftbrowser_description = 0x7f080232;
    public static int src_app_base_images_nftbrowser_details = 0x7f080233;
    public static int src_app_base_images_nftbrowser_playpause = 0x7f080234;
    public static int src_app_base_images_nftbrowser_playpause_small = 0x7f080235;
    public static int src_app_base_images_nftbrowser_playstart = 0x7f080236;
    public static int src_app_base_images_nftbrowser_playstart_small = 0x7f080237;
    public static int src_app_base_images_nftbrowser_properties = 0x7f080238;
    public static int src_app_base_images_nftbrowser_trading = 0x7f080239;
    public static int src_app_base_images_signmessage_clean = 0x7f08023a;
    public static int src_app_base_images_signmessage_copy = 0x7f08023b;
    public static int src_app_base_images_signmessage_paste = 0x7f08023c;
    public static int src_app_base_images_signmessage_qrcode = 0x7f08023d;
    public static int src_app_base_images_signmessage_scan = 0x7f08023e;
    public static int src_app_base_images_tokeninfo_backup = 0x7f08023f;
    public static int src_app_base_images_tokeninfo_create = 0x7f080240;
    public static int src_app_base_images_tokeninfo_edit = 0x7f080241;
    public static int src_app_base_images_tokeninfo_info = 0x7f080242;
    public static int src_app_base_images_tokeninfo_more = 0x7f080243;
    public static int src_app_base_images_tokeninfo_network = 0x7f080244;
    public static int src_app_base_images_tokeninfo_reset = 0x7f080245;
    public static int src_app_base_images_tokeninfo_sign = 0x7f080246;
    public static int src_app_base_images_tokeninfo_trans = 0x7f080247;
    public static int src_app_base_images_tokeninfo_verify = 0x7f080248;
    public static int src_app_base_images_tools_nextpageicon = 0x7f080249;
    public static int src_app_base_images_tools_pagebuttondisableimage = 0x7f08024a;
    public static int src_app_base_images_tools_pagebuttonimage = 0x7f08024b;
    public static int src_app_base_images_tools_prepageicon = 0x7f08024c;
    public static int src_app_base_images_tools_qrcodetexticon = 0x7f08024d;
    public static int src_app_base_images_transaction_transfail = 0x7f08024e;
    public static int src_app_base_images_transaction_transpending = 0x7f08024f;
    public static int src_app_base_images_transaction_transsuccess = 0x7f080250;
    public static int src_app_base_images_wallet_cardwallet = 0x7f080251;
    public static int src_app_base_images_wallet_cswallet = 0x7f080252;
    public static int src_app_base_images_wallet_cswalletbadge = 0x7f080253;
    public static int src_app_base_images_wallet_eye = 0x7f080254;
    public static int src_app_base_images_wallet_eyeoff = 0x7f080255;
    public static int src_app_base_images_wallet_hdwallet = 0x7f080256;
    public static int src_app_base_images_wallet_kscwalletbadge = 0x7f080257;
    public static int src_app_base_images_wallet_metamask = 0x7f080258;
    public static int src_app_base_images_wallet_multisigaccount = 0x7f080259;
    public static int src_app_base_images_wallet_obwallet = 0x7f08025a;
    public static int src_app_base_images_wallet_obwalletbadge = 0x7f08025b;
    public static int src_app_base_images_wallet_pin_back = 0x7f08025c;
    public static int src_app_base_images_wallet_pin_cancel = 0x7f08025d;
    public static int src_app_base_pages_multisigechaintoken_images_error = 0x7f08025e;
    public static int src_app_base_pages_multisigechaintoken_images_success = 0x7f08025f;
    public static int src_function_module_apestake_pages_images_apelogosquare = 0x7f080260;
    public static int src_function_module_apestake_pages_images_error = 0x7f080261;
    public static int src_function_module_apestake_pages_images_success = 0x7f080262;
    public static int src_qw_blockchain_chain_abcmint_coin_icon_abc = 0x7f080263;
    public static int src_qw_blockchain_chain_aptoschain_coin_icon_apt = 0x7f080264;
    public static int src_qw_blockchain_chain_binance_coin_icon_bnb = 0x7f080265;
    public static int src_qw_blockchain_chain_binancebsc_coin_icon_bsc = 0x7f080266;
    public static int src_qw_blockchain_chain_binancebsc_coin_icon_busd = 0x7f080267;
    public static int src_qw_blockchain_chain_binancebsc_coin_icon_multi_bsc = 0x7f080268;
    public static int src_qw_blockchain_chain_binancebsc_coin_icon_usdt_brc20 = 0x7f080269;
    public static int src_qw_blockchain_chain_bitcoin_coin_icon_btc = 0x7f08026a;
    public static int src_qw_blockchain_chain_bitcoin_coin_icon_btcmulti = 0x7f08026b;
    public static int src_qw_blockchain_chain_bitcoin_coin_icon_meme = 0x7f08026c;
    public static int src_qw_blockchain_chain_bitcoin_coin_icon_ordi = 0x7f08026d;
    public static int src_qw_blockchain_chain_bitcoin_coin_icon_sats = 0x7f08026e;
    public static int src_qw_blockchain_chain_bitcoin_coin_icon_usdt = 0x7f08026f;
    public static int src_qw_blockchain_chain_bitcoincasha_coin_icon_bcha = 0x7f080270;
    public static int src_qw_blockchain_chain_bitcoincashn_coin_icon_bch = 0x7f080271;
    public static int src_qw_blockchain_chain_bitcoinsv_coin_icon_bsv = 0x7f080272;
    public static int src_qw_blockchain_chain_davincichain_coin_icon_leo = 0x7f080273;
    public static int src_qw_blockchain_chain_davincichaintest_coin_icon_davtesttoken = 0x7f080274;
    public static int src_qw_blockchain_chain_davincichaintest_coin_icon_leo_test = 0x7f080275;
    public static int src_qw_blockchain_chain_ddmchain_coin_icon_ants = 0x7f080276;
    public static int src_qw_blockchain_chain_ddmchain_coin_icon_ddmtoken = 0x7f080277;
    public static int src_qw_blockchain_chain_ddmchain_coin_icon_ddmx = 0x7f080278;
    public static int src_qw_blockchain_chain_ddmchain_coin_icon_drc20tc = 0x7f080279;
    public static int src_qw_blockchain_chain_ddmchain_coin_icon_dtc = 0x7f08027a;
    public static int src_qw_blockchain_chain_ddmchain_coin_icon_ttfd = 0x7f08027b;
    public static int src_qw_blockchain_chain_ddmchain_coin_icon_ttfg = 0x7f08027c;
    public static int src_qw_blockchain_chain_dogecoin_coin_icon_dogecoin = 0x7f08027d;
    public static int src_qw_blockchain_chain_ethereum_coin_icon_abc = 0x7f08027e;
    public static int src_qw_blockchain_chain_ethereum_coin_icon_ape = 0x7f08027f;
    public static int src_qw_blockchain_chain_ethereum_coin_icon_bnbtoken = 0x7f080280;
    public static int src_qw_blockchain_chain_ethereum_coin_icon_ddmtoken = 0x7f080281;
    public static int src_qw_blockchain_chain_ethereum_coin_icon_esgd = 0x7f080282;
    public static int src_qw_blockchain_chain_ethereum_coin_icon_eth = 0x7f080283;
    public static int src_qw_blockchain_chain_ethereum_coin_icon_huobitoken = 0x7f080284;
    public static int src_qw_blockchain_chain_ethereum_coin_icon_multi_eth = 0x7f080285;
    public static int src_qw_blockchain_chain_ethereum_coin_icon_omisegotoken = 0x7f080286;
    public static int src_qw_blockchain_chain_ethereum_coin_icon_usdc = 0x7f080287;
    public static int src_qw_blockchain_chain_ethereum_coin_icon_usdt_erc20 = 0x7f080288;
    public static int src_qw_blockchain_chain_ethereumfair_coin_icon_etf = 0x7f080289;
    public static int src_qw_blockchain_chain_ethereumfair_coin_icon_usdt_erc20 = 0x7f08028a;
    public static int src_qw_blockchain_chain_ethereumtest_coin_icon_abc = 0x7f08028b;
    public static int src_qw_blockchain_chain_ethereumtest_coin_icon_ape = 0x7f08028c;
    public static int src_qw_blockchain_chain_ethereumtest_coin_icon_eth_test = 0x7f08028d;
    public static int src_qw_blockchain_chain_ethereumtest_coin_icon_multi_eth = 0x7f08028e;
    public static int src_qw_blockchain_chain_ethereumtest_coin_icon_usdt_erc20 = 0x7f08028f;
    public static int src_qw_blockchain_chain_ethereumw_coin_icon_ethw = 0x7f080290;
    public static int src_qw_blockchain_chain_ethereumw_coin_icon_usdt_erc20 = 0x7f080291;
    public static int src_qw_blockchain_chain_fchain_coin_icon_fchain = 0x7f080292;
    public static int src_qw_blockchain_chain_fchain_coin_icon_fgold = 0x7f080293;
    public static int src_qw_blockchain_chain_fchain_coin_icon_fusd = 0x7f080294;
    public static int src_qw_blockchain_chain_huobitoken_coin_icon_ht = 0x7f080295;
    public static int src_qw_blockchain_chain_huobitoken_coin_icon_usdt_hrc20 = 0x7f080296;
    public static int src_qw_blockchain_chain_litecoin_coin_icon_ltc = 0x7f080297;
    public static int src_qw_blockchain_chain_monero_coin_icon_xmr = 0x7f080298;
    public static int src_qw_blockchain_chain_namecoin_coin_icon_namecoin = 0x7f080299;
    public static int src_qw_blockchain_chain_polkadot_coin_icon_dot = 0x7f08029a;
    public static int src_qw_blockchain_chain_polygon_coin_icon_matic = 0x7f08029b;
    public static int src_qw_blockchain_chain_ripple_coin_icon_xrp = 0x7f08029c;
    public static int src_qw_blockchain_chain_solana_coin_icon_sol = 0x7f08029d;
    public static int src_qw_blockchain_chain_tron_coin_icon_gatm = 0x7f08029e;
    public static int src_qw_blockchain_chain_tron_coin_icon_multi_trx = 0x7f08029f;
    public static int src_qw_blockchain_chain_tron_coin_icon_trx = 0x7f0802a0;
    public static int src_qw_blockchain_chain_tron_coin_icon_trxmulti = 0x7f0802a1;
    public static int src_qw_blockchain_chain_tron_coin_icon_usdt_erc20 = 0x7f0802a2;
    public static int src_qw_blockchain_chain_ulchain_coin_icon_ulc = 0x7f0802a3;
    public static int src_qw_blockchain_chain_ulchain_coin_icon_uldt = 0x7f0802a4;
    public static int src_qw_blockchain_chain_zcash_coin_icon_zec = 0x7f0802a5;
  }

  public static final class id {

    private id() {}

    public static int appName = 0x7f0a0058;
    public static int imageView = 0x7f0a0126;
  }

  public static final class integer {

    private integer() {}

    public static int react_native_dev_server_port = 0x7f0b0045;
  }

  public static final class layout {

    private layout() {}

    public static int launch_screen = 0x7f0d003e;
  }

  public static final class mipmap {

    private mipmap() {}

    public static int ic_launcher = 0x7f0f0000;
  }

  public static final class raw {

    private raw() {}

    public static int scan_beep = 0x7f110000;
  }

  public static final class string {

    private string() {}

    public static int app_name = 0x7f12001d;
    public static int assets_pw = 0x7f12001f;
    public static int b64_table = 0x7f120020;
  }

  public static final class style {

    private style() {}

    public static int AppTheme = 0x7f13000e;
    public static int FullScreen = 0x7f13014c;
  }

  public static final class xml {

    private xml() {}

    public static int nfc_tech_filter = 0x7f150002;
  }
}
