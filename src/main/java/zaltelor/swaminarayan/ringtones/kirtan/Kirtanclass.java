/*
 * Immutable holder for one kirtan's title, text and sname; LatestBhajan passes null for sname.
 */
package zaltelor.swaminarayan.ringtones.kirtan;

public class Kirtanclass {
    private String title,sname;
    private String kirtan;

    public Kirtanclass(String title, String kirtan,String sname) {
        this.title=title;
        this.kirtan=kirtan;
        this.sname=sname;
    }
    public String getTitle(){
        return title;
    }
    public String getKirtan(){
        return kirtan;
    }
    public String getSname(){
        return sname;
    }
}
