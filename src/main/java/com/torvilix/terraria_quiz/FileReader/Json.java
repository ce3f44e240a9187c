/*
 * Keeps the quiz data in the app's private Levels.json, which is first copied from the Levels.txt
 * asset: a JSON object of Niveaus N1, N2 and so on, plus json_version and ad_count. The
 * constructor loads the whole object into Base and, for a nonzero position, selects that Niveau
 * and its levels array. The per-level getters, addPoints and setLevelCompleted all act on that
 * selection, so it must be made first. The selected Niveau is static and shared by every instance,
 * so the latest selection from any instance wins. Changes are saved by writing all of Base back
 * over the file.
 */
package com.torvilix.terraria_quiz.FileReader;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Json {
    Context context;
    /**
     * The whole parsed file; it stays null if the loaded text cannot be parsed.
     */
    JSONObject Base;
    /**
     * The level array of the Niveau selected on this instance; it is null until editNiveau runs
     * with a nonzero value.
     */
    JSONArray levels;
    /**
     * Static, so selecting a Niveau on one instance changes what the Niveau getters of every other
     * instance read, while levels stays per instance.
     */
    static JSONObject Niveau;

    /**
     * Position 0 only loads the file, which is all getAmoutNiveau needs; position 3 also selects
     * N3. JSON errors are printed and leave the object partly set up.
     */
    public Json(Context context,int pos) {
        this.context = context;
        try {
            Base = new JSONObject(loadJSONFile());
            if(pos!= 0){
                editNiveau(pos);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * This function point to an array editNiveau(3) point to Array number 3
     *
     * @param niveau
     */
    public void editNiveau(int niveau) {
        try {
            Log.d("QUIZzz", niveau + "");
            if (niveau != 0) {
                Niveau = null;
                // Niveaus are keyed by "N" plus their number, so 3 reads key "N3". A missing key
                // throws, which leaves Niveau null and levels still holding the previous array.
                Niveau = Base.getJSONObject("N" +niveau);
                levels = Niveau.getJSONArray("levels");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public int getAdCount() throws JSONException {return Base.getInt("ad_count");}
    public void minusAdCount(){
        try {
            Log.d("google","minus");
            // Decrements the stored counter and rewrites the whole file at once, so 12 becomes 11
            // on disk.
            Base.put("ad_count",Base.getInt("ad_count") - 1);
            writeJSONFile();
        }catch (Exception E){E.printStackTrace();}
    }public void resetAdCount(){
        try {
            Log.d("quiz","ad reset");
            // Sets the counter back to 12 and saves it.
            Base.put("ad_count",12);
            writeJSONFile();
        }catch (Exception E){E.printStackTrace();}
    }

    public Integer getAmoutNiveau(){
        if(Base == null){
            try {
                Base = new JSONObject(loadJSONFile());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Subtracts the two keys that are not Niveaus, json_version and ad_count: keys N1, N2, N3,
        // json_version and ad_count give 5 - 2 = 3.
        return Base.length()-2;
    }

    /**
     * this function will return the Name of the current Niveau
     *
     * @return
     */
    public String getNiveauName() {
        String name = "";
        try {
            name = Niveau.getString("name");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return name;
    }
    public int getNiveauPoints() {
        int points = 0;
        try {
            points = Niveau.getInt("points");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return points;
    }

    /**
     * A Function to get a Answer
     *
     * @param position in a Array answers for a Face
     * @return
     */
    public String getAnswer1(int position) {
        // Stays null when the key is absent, or when the position is out of range and
        // getJSONObject throws.
        String answer1 = null;
        try {
            answer1 = levels.getJSONObject(position).getString("answer1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return answer1;
    }

    public String getAnswer2(int position) {
        String answer2 = null;
        try {
            answer2 = levels.getJSONObject(position).getString("answer2");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return answer2;
    }

    public String getAnswer3(int position) {
        String answer3 = null;
        try {
            answer3 = levels.getJSONObject(position).getString("answer3");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return answer3;
    }

    public String getAnswer4(int position) {
        String ReturnValue = null;
        try {
            ReturnValue = levels.getJSONObject(position).getString("answer4");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ReturnValue;
    }

    public String getQuestion(int position) {
        String ReturnValue = null;
        try {
            ReturnValue = levels.getJSONObject(position).getString("question");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ReturnValue;
    }

    /**
     * Adding the level's points, less a deduction, to the current Niveau's points
     *
     * @param position
     * @param question amount subtracted from the level's points
     */
    public void addPoints(int position, int question) {
        try {
            // The sum is stored as a string, and org.json's getInt parses numeric strings, so
            // later reads still work. Level points 10, deduction 3 and current 20 give "27". Only
            // memory changes here; the file is updated by the next call that writes Base.
            Niveau.put("points", "" + (levels.getJSONObject(position).getInt("points") - question + Niveau.getInt("points"))); //adding and storing Json Points per Niveau
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     *  this function will return the number of completed levels of all Niveaus
     * @return
     */
    public int getCelebrityCompleted() {
        int CompletedLevels = 0;
        try {
            Log.e("JSON", "getAmo" + getAmoutNiveau());
            // Takes the Niveau count again on each pass and sums the completed counters from N1 to
            // the last Niveau. A missing or non-numeric counter stops the sum at what was added so
            // far.
            for (int i = 1; i <= getAmoutNiveau(); i++) {
                CompletedLevels += Base.getJSONObject("N" + i).getInt("completed");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return CompletedLevels;
    }

    public void setLevelCompleted(int position) {
        try {
            // The level gets the string "true" as its flag, and the whole Base is then written so
            // that the change persists.
            levels.getJSONObject(position).put("completed", "true");
            // The counter is raised on every call, so marking the same level twice counts it
            // twice.
            Niveau.put("completed", Niveau.getInt("completed")+ 1);
            writeJSONFile();
            Log.d("JSON", Base.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public Integer getNiveaLevelCompleted() {
        int ReturnValue = 0;
        try {
            ReturnValue = Niveau.getInt("completed");
            Log.d("return",ReturnValue+"");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ReturnValue;
    }

    public String getFaceName(int position) {
        String name = null;
        try {
            name = levels.getJSONObject(position).getString("name");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return name;
    }

    public Integer getamoutLevels() {
        return levels.length();
    }

    public String getImageName(int position) {
        String imageName = "";
        try {
            imageName = levels.getJSONObject(position).getString("img_name");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return imageName;
    }
    /**
     * Compares every level without regard to case. A later match overwrites an earlier one, so the
     * last match wins, and no match gives 0, the same as a match at the first position.
     */
    public int GetPositionByImage(String image_name){
        int ReturnValue = 0;
        try {
            for(int i = 0;i < levels.length();i++){
                if(levels.getJSONObject(i).getString("img_name").equalsIgnoreCase(image_name)){
                    ReturnValue = i;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return  ReturnValue;
    }
    /**
     * Same search as GetPositionByImage, but it matches the level's name instead of its image
     * name.
     */
    public int GetPosition(String Name){
        int ReturnValue = 0;
        try {
            for(int i = 0;i < levels.length();i++){
                if(levels.getJSONObject(i).getString("name").equalsIgnoreCase(Name)){
                    ReturnValue = i;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return  ReturnValue;
    }

    private void writeJSONFile(){
        write(Base.toString());
    }

    /**
     * check if Json exits or copy it
     * @return
     */
    private String loadJSONFile() {
        // On first run the file is absent, so the bundled asset is copied byte for byte in
        // 1024-byte chunks. A copy failure is printed and loading continues.
        File checkIfExits = new File(context.getFilesDir() + "/Levels.json");

        if (!checkIfExits.exists()){ //checking if file exists
            Log.d("Celebrity Quiz", "File copying");
            try {
                InputStream is = context.getAssets().open("Levels.txt");
                FileOutputStream fos = new FileOutputStream(context.getFilesDir() + "/Levels.json");

                byte[] buf = new byte[1024];
                int len;
                while ((len = is.read(buf)) > 0) {
                    fos.write(buf, 0, len);
                }
                is.close();
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // If either text cannot be parsed, this stays empty, and the caller's parse of the empty
        // string throws.
        StringBuilder ReturnValue = new StringBuilder();
        try {
            JSONObject Saved_Base = new JSONObject(read().toString());
            JSONObject Assets_Base =new JSONObject(AssestLevels().toString());
            // A higher json_version in the asset means newer level data. For example, saved 1.0
            // against asset 1.1 makes replaceLevels merge the saved progress into the asset data
            // and rewrite the file before the final read, while equal versions just read the saved
            // file.
            if(Saved_Base.getDouble("json_version") <  Assets_Base.getDouble("json_version")){
                replaceLevels();
                ReturnValue = read();
            }else {
                ReturnValue = read();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ReturnValue.toString();
    }

    private StringBuilder read() {
        StringBuilder sb = new StringBuilder();
        try {
            FileInputStream fis = new FileInputStream(context.getFilesDir() + "/Levels.json");
            // skip the leading newline written by write()
            fis.read();
            BufferedReader reader = new BufferedReader(new InputStreamReader(fis));
            String json;
            // Lines are rejoined with '\n', which the JSON parser ignores as whitespace.
            while ((json = reader.readLine()) != null) {
                sb.append(json).append('\n');
            }
            fis.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb;

    }

    private void write(String JSON) {
        // read() skips exactly this first byte, so the two must change together.
        String content ="\n" + JSON;
        try {
            FileOutputStream fos = new FileOutputStream(context.getFilesDir() + "/Levels.json");
            fos.write(content.getBytes());
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On a version update, rewrites the file from the assets while keeping the old points and completed counts
     * @throws JSONException
     */
    private void replaceLevels() throws JSONException {
        JSONObject  Saved_Base = new JSONObject(read().toString());
        JSONObject  Assets_Base = new JSONObject(AssestLevels().toString());
        for(int i = 0;i < Saved_Base.length()-1;i++){     //Niveaus are N1 .. N(length-2), the other keys are json_version and ad_count
            if(i != 0){
                JSONObject  Saved_Niveaus = Saved_Base.getJSONObject("N"+i);
                JSONObject  Assets_Niveaus = Assets_Base.getJSONObject("N"+i);
                JSONArray Saved_Levels = Saved_Niveaus.getJSONArray("levels");
                Assets_Niveaus.getJSONArray("levels");
                // Carries each saved Niveau's points and completed count into the fresh asset
                // data. Niveaus found only in the asset keep their asset values. A saved Niveau
                // missing from the asset throws, which cancels the rewrite.
                Assets_Niveaus.put("points",Saved_Niveaus.getString("points"));
                for(int j = 0;j < Saved_Levels.length();j++){
                    Assets_Niveaus.put("completed",Saved_Niveaus.get("completed"));
                 }
            }
        }
        // Going through write() keeps the leading newline that read() expects.
        write(Assets_Base.toString());
    }

    /**
     * loading the Levels from the Assets
     */
    private StringBuilder AssestLevels(){
        StringBuilder sb = new StringBuilder();
        try {
            InputStream is = context.getResources().getAssets().open("Levels.txt");
            // Drops the first byte just as read() does, so the asset and a fresh copy of it are
            // parsed from the same text.
            is.read();
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            String json;
            while ((json = reader.readLine()) != null) {
                sb.append(json).append('\n');
            }
            is.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
        return  sb ;
    }
}
