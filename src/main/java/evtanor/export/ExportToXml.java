package evtanor.export;

public class ExportToXml {

    public static String makeStringXmlConform(String stringToMakeXmlConform) {

        // & is replaced first, so the ampersands added by the later replacements are not escaped
        // again: "<" becomes "&#60;", not "&#38;#60;".
        stringToMakeXmlConform = stringToMakeXmlConform.replaceAll("&", "&#38;");
        stringToMakeXmlConform = stringToMakeXmlConform.replaceAll("\"", "&#34;");
        stringToMakeXmlConform = stringToMakeXmlConform.replaceAll("'", "&#39;");
        stringToMakeXmlConform = stringToMakeXmlConform.replaceAll("<", "&#60;");
        stringToMakeXmlConform = stringToMakeXmlConform.replaceAll(">", "&#62;");

        return stringToMakeXmlConform;
    }

}
