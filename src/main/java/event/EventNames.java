/*
 * Turns integer event type codes into readable constant names through one static switch with no
 * state. A known code returns its fixed name, and any other code falls back to a hexadecimal
 * string, so the result is never null.
 */
package event;

public class EventNames {
    /**
     * Cases are grouped by device family (magnetic card, inserted card, contactless card, ID card,
     * FeliCa, printer, scanner, NFC reader, sign panel, EMV, docker) rather than in numeric order.
     * Order inside a switch does not affect lookup, so a new code can go in any group, but a
     * duplicate case value will not compile.
     */
    public static String getEventName(int type) {
        switch (type) {
            case 257:
                return "EVENT_MAG_CARD_ON_SEARCH";
            case 258:
                return "EVENT_MAG_AUTH_ON_SEARCH";

            case 1025:
                return "EVENT_INSERT_CARD_ON_SEARCH";
            case 1026:
                return "EVENT_INSERT_CARD_CPU_ON_EXCHANGE";
            case 1027:
                return "EVENT_INSERT_CARD_ON_POWERUP";

            case 769:
                return "EVENT_RFCARD_ON_SEARCH";
            case 770:
                return "EVENT_RFCARD_ON_ACTIVE";
            case 771:
                return "EVENT_RFCARD_CPU_ON_EXCHANGE";
            case 772:
                return "EVENT_RFCARD_CPU_ON_POWERUP";
            case 773:
                return "EVENT_RFCARD_ON_SEARCH_EX";
            case 774:
                return "EVENT_RFCARD_ON_TRANSPARENT";
            case 775:
                return "EVENT_RFCARD_ON_IOCTL";

            case 1793:
                return "EVENT_IDCARD_ON_POLLCARD";
            case 1794:
                return "EVENT_IDCARD_ON_SELECTCARD";
            case 1795:
                return "EVENT_IDCARD_ON_READ_FIXMSG";
            case 1796:
                return "EVENT_IDCARD_ON_READ_APPENDMSG";
            case 1797:
                return "EVENT_IDCARD_ON_READ_MANAGEMSG";

            case 2561:
                return "EVENT_FELICA_POLL";
            case 2562:
                return "EVENT_FELICA_ACTIVATE";
            case 2563:
                return "EVENT_FELICA_COMMAND";

            case 513:
                return "EVENT_PRINTER_RESULT";

            case 1281:
                return "EVENT_SCANNER_ON_SCAN";

            case 2049:
                return "EVENT_NFCRFREADER_ON_POLLCARD";

            case 2305:
                return "EVENT_SIGNPANEL_ON_SIGN";

            case 1537:
                return "EVENT_EMV_ON_RESPONSE";
            case 1538:
                return "EVENT_EMV_PROCESS_ON_RESPONSE";
            case 1539:
                return "EVENT_EMV_MESSAGE_EVENT";

            // 2849 and 2850 sit in this group next to 2817 to 2820 even though they are not
            // adjacent numbers; they still match exactly.
            case 2849:
                return "EVENT_DOCKER_PAIR";
            case 2817:
                return "EVENT_DOCKER_ETH_SET_INFO";
            case 2818:
                return "EVENT_DOCKER_ETH_GET_INFO";
            case 2819:
                return "EVENT_DOCKER_ETH_GET_CONFIG";
            case 2820:
                return "EVENT_DOCKER_ETH_APPLY_CONFIG";
            case 2850:
                return "EVENT_DOCKER_GET_DMZ_ENABLE_STATE";

            default:
                // Integer.toHexString gives lowercase digits with no leading zeros and treats
                // negatives as unsigned: 4096 gives "0x1000", 255 gives "0xff" and -1 gives
                // "0xffffffff".
                return "0x" + Integer.toHexString(type);

        }
    }
}
