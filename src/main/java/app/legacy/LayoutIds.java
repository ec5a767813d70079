package app.legacy;

/**
 * Like the other ID holders, these fields are public, static and mutable rather than constants.
 * They cannot be used as switch case labels, and reassigning one leaves its name showing the old
 * number.
 */
public final class LayoutIds { 
public static int LAYOUT_2131492954 = 2131492954; 
public static int LAYOUT_2131492955 = 2131492955; 
public static int LAYOUT_2131492956 = 2131492956; 
public static int LAYOUT_2131492957 = 2131492957; 
public static int LAYOUT_2131492958 = 2131492958; 
public static int LAYOUT_2131492959 = 2131492959; 
public static int LAYOUT_2131492960 = 2131492960; 
public static int LAYOUT_2131492961 = 2131492961; 
public static int LAYOUT_2131492962 = 2131492962; 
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
public static int LAYOUT_2131493057 = 2131493057; 
public static int LAYOUT_2131493075 = 2131493075; 
public static int LAYOUT_2131493076 = 2131493076; 
/**
 * Declaration order is not numeric: 2131492892 follows 2131493076, and the two ranges alternate
 * from here on. Sort the values before relying on their order.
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

}
